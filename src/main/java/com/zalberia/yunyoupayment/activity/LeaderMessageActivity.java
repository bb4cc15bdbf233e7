/*
 * Shows the tour leader's portrait, name and phone above a paged list of leader notices, and opens
 * a payment screen for that leader. onCreate wires a RecyclerView to a LoadMoreAdapter and a
 * PagedLoader whose overridden load() checks the app's group info. With a group id, load() puts it
 * into the notice query and fetches a page. Without one, it fetches the group tour through
 * loadLeaderInfo, which stores the tour and calls load() again. The group info held by the app is
 * the state shared by load(), showLeaderInfo() and onClick().
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.format.NoticeFormats.NoticeFormatter;
import com.manymobi.ljj.log.AppLog;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.request.NoticePageRequest;
import com.zalberia.api.response.DataListResponse;
import com.zalberia.api.response.GroupTour;
import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderAggregateHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderBusinessHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderCommodityHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderNoNewsHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderNoticeHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderToiletHolder;
import com.zalberia.yunyoupayment.enums.ArticleType;
import com.zalberia.yunyoupayment.handler.ItemClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tour leader's info and the leader's messages.
 */
@TrackPage(pageName = "1.4")
public class LeaderMessageActivity extends BaseActivity implements
        View.OnClickListener,
        PagedLoader.Listener<DataListResponse>
{
  /**
   * Besides the loader's own use, this spinner is turned on by hand while the group tour is
   * fetched and turned off when that fetch ends without a group id.
   */
  private SwipeRefreshLayout swipeRefreshLayout;

  private RecyclerView recyclerView;

  /**
   * These four header views are filled only by showLeaderInfo, once the app holds group info.
   */
  private ImageView leaderPortrait;
  private TextView leaderName;
  private TextView leaderPhone;
  private Button payButton;

  /**
   * The inner adapter that owns the item list; the loader gets the LoadMoreAdapter wrapper, while
   * onLoaded edits this adapter's data directly.
   */
  private BaseRecyclerAdapter adapter;

  /**
   * Every refresh, including the reload after the group tour arrives, goes through this loader's
   * overridden load().
   */
  private PagedLoader loader;

  /**
   * Needs no extras, because everything shown comes from the group info the app already holds.
   */
  public static void start(final Context context)
  {
    context.startActivity(new Intent(context, LeaderMessageActivity.class));
  }

  @Override protected void onCreate ( final Bundle savedInstanceState )
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_leader_message);
    setTitle(getString(R.string.leader_message));

    recyclerView = (RecyclerView) this.findViewById(R.id.activity_leader_message_recyclerView);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new DividerDecoration.Builder()
        .setOrientation(1)
        .color(0xFFF0F0F0)
        .height(10)
        .top(20)
        .bottom(20)
        .left(13)
        .right(13)
        .setLeftMargin(10)
        .setRightMargin(10)
        .build());

    adapter = new BaseRecyclerAdapter(this)
    {
      @Override public Class[] getHolderClasses ()
      {
        // These are the kinds of item the list can show; onLoaded builds items by instantiating
        // the class ArticleType returns for a notice as a NoticeFormatter.
        return new Class[] {
            LeaderCommodityHolder.class,
            LeaderNoticeHolder.class,
            LeaderBusinessHolder.class,
            LeaderAggregateHolder.class,
            LeaderToiletHolder.class,
            LeaderNoNewsHolder.class
        };
      }
    };
    // The click handler gets both the activity and the adapter.
    adapter.setListener(new ItemClickHandler(this, adapter));
    // The loader is handed the wrapper, so paging goes through it and not the bare adapter.
    final LoadMoreAdapter<BaseRecyclerAdapter> realAdapter = new LoadMoreAdapter<>(adapter);
    recyclerView.setAdapter(realAdapter);

    swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.activity_leader_message_swipeRefreshLayout);

    leaderPortrait = (ImageView) this.findViewById(R.id.activity_leader_message_leaderPortrait_imageView);

    leaderName = (TextView) this.findViewById(R.id.activity_leader_message_leaderName_textView);
    leaderPhone = (TextView) this.findViewById(R.id.activity_leader_message_leaderPhone_textView);

    payButton = (Button) this.findViewById(R.id.activity_leader_message_payHim_button);
    // Hidden until showLeaderInfo finds group info, so there is no leader to pay before then.
    payButton.setVisibility(View.GONE);
    payButton.setOnClickListener(this);

    // The group id may still be null here; load() sets it again on each call.
    final NoticePageRequest query = new NoticePageRequest();
    query.setGroupId(getApp().getGroupInfo().getGroupId());

    loader =
        new PagedLoader(this, swipeRefreshLayout, realAdapter, query,
            DataListResponse.class, ApiPaths.LEADER_NOTICE_LIST)
        {
          @Override public void load ()
          {
            if (getApp().getGroupInfo().getGroupId() != null)
            {
              // The id is re-read on each load, so an id stored later by loadLeaderInfo ends up in
              // the query.
              query.setGroupId(getApp().getGroupInfo().getGroupId());
              showLeaderInfo();
              super.load();
            }
            else
            {
              // No group yet: fetch the group tour first, it reloads the list when done.
              swipeRefreshLayout.setRefreshing(true);
              loadLeaderInfo();
            }
          }
        };
    loader.setListener(this);
    // The header is shown again after load(), so it reflects the app's group info even when load()
    // took the branch without a group id.
    loader.load();
    showLeaderInfo();
  }

  /**
   * Fetches the group tour from GROUP_TOUR_INFO without a loading dialog, because the swipe
   * spinner already shows progress.
   */
  private void loadLeaderInfo ()
  {
    RequestBuilder.with(this).setShowLoading(false).setRequest(new BankCardListRequest())
        .responseType(GroupTour.class).callback(new ResponseCallback()
    {
      // doBack passes the group tour to an empty handler. Only onSuccess stores it.
      @Override public void doBack ( final Object cache )
      {
        onGroupTourCached((GroupTour) cache);
      }

      public void onGroupTourCached ( final GroupTour cache )
      {

      }

      @Override public void onSuccess ( final Object data )
      {
        onGroupTourLoaded((GroupTour) data);
      }

      public void onGroupTourLoaded ( final GroupTour data )
      {
        // Stores the response only if no group id has appeared meanwhile. If the response has a
        // group id, the following load() takes the branch that has one; otherwise the spinner stops.
        if (getApp().getGroupInfo().getGroupId() == null)
        {
          getApp().setGroupInfo(data);
          if (data != null && data.getGroupId() != null)
            loader.load();
          else
            swipeRefreshLayout.setRefreshing(false);
          // Refreshes the header with the group info just stored.
          showLeaderInfo();
        }
      }

      @Override public boolean onError ( final ErrorInfo errorInfo, final Object data )
      {
        // A failed fetch stops the spinner started in load(); the list stays as it was.
        swipeRefreshLayout.setRefreshing(false);
        return false;
      }
    }).send(ApiPaths.GROUP_TOUR_INFO);
  }

  /**
   * Reads the app's group info and does nothing when it is null, so the pay button stays hidden.
   */
  private void showLeaderInfo ()
  {
    final GroupTour leader = getApp().getGroupInfo();
    if (leader != null)
    {
      ImageLoader.with(this).load(leader.getLeaderURL()).into(leaderPortrait);
      leaderName.setText(leader.getLeaderName());
      leaderPhone.setText(leader.getLeaderShowPhoneExhibition());
      payButton.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onError ( final ErrorInfo errorInfo, final Object data )
  {
  }

  @Override public boolean onPreLoad ( final DataListResponse data )
  {
    return false;
  }

  /**
   * Each notice is converted by its noticeType. Notices of an unknown type are skipped, and a
   * failed conversion is logged and dropped, so a page can yield fewer items than it had. For
   * example, a first page of three notices with one unknown type clears the list and adds two
   * items.
   */
  @Override public boolean onLoaded ( final DataListResponse data )
  {
    final List list = new ArrayList<>();
    final List<com.alibaba.fastjson.JSONObject> pageData = data.getPageData();
    if (pageData != null)
    {
      for (final com.alibaba.fastjson.JSONObject item : pageData)
      {
        // fastjson's getIntValue reads a missing noticeType as 0.
        final ArticleType typeId = ArticleType.fromId(item.getIntValue("noticeType"));
        if (typeId != null)
        {
          try
          {
            // newInstance needs a public no-argument constructor; any exception it or formatData
            // throws is caught below.
            final NoticeFormatter formatter = (NoticeFormatter) typeId.getHolderClass().newInstance();
            list.add(formatter.formatData(item));
          }
          catch ( Exception e )
          {
            AppLog.error("", "领队消息转换失败", e);
          }
        }
      }
    }

    // Page 1 is a fresh load, so it replaces the list; any later page is appended.
    if (data.getCurrentPage() == 1)
      adapter.getData().clear();
    adapter.getData().addAll(list);

    return true;
  }

  @Override public void onClick ( final View v )
  {
    // Reached only from the pay button. The leader's image URL, name and pid are passed, and the
    // last two arguments are null.
    final GroupTour leader = getApp().getGroupInfo();
    if (leader != null)
    {
      PayHadBindActivity.start(this,leader.getLeaderURL(), leader.getLeaderName(), leader.getLeaderPid(), null, null);
    }
  }
}
