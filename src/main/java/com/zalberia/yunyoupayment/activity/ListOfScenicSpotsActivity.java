/*
 * Lists the attractions of one region page by page, with the region name in the header. The
 * starting Intent must carry a HomeTitleBean, whose region id and level seed scenicSpotQuery. A
 * region chosen in another screen comes back through onActivityResult, updates that same query and
 * reloads. onLoaded turns each page into ScenicSpotBean items, and tapping an item opens its URL
 * in a sharing web view.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.adapter.listener.OnItemClickListener;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.AttractionListRequest;
import com.zalberia.api.response.AttractionListResponse;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.HomeTitleBean;
import com.zalberia.yunyoupayment.adapter.bean.ScenicSpotBean;
import com.zalberia.yunyoupayment.adapter.viewholder.ScenicSpotHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点列表
 */
@TrackPage(pageName = "1.5")
public class ListOfScenicSpotsActivity extends BaseActivity implements
                                                            View.OnClickListener,
                                                            OnItemClickListener,
        PagedLoader.Listener<AttractionListResponse>
{
  /**
   * Shows the current region name and is registered as a click target.
   */
  private TextView currentCityText;

  /**
   * Shared with the loader; onActivityResult changes it before reloading.
   */
  private AttractionListRequest scenicSpotQuery;

  //content
  private BaseRecyclerAdapter adapter;

  private PagedLoader loader;

  @Override
  protected void onCreate ( Bundle savedInstanceState )
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list_of_scenic_spots);
    setTitle(getString(R.string.list_of_scenic_spots));

    //头部
    currentCityText = (TextView) findViewById(R.id.activity_list_of_scenic_spots_currentCity_textView);

    RecyclerView recyclerView =
        (RecyclerView) this.findViewById(R.id.activity_list_of_scenic_spots_recyclerView);
    adapter = new BaseRecyclerAdapter(this)
    {
      @Override public Class[] getHolderClasses ()
      {
        return new Class[] {
            ScenicSpotHolder.class
        };
      }
    };
    adapter.setListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView
        .addItemDecoration(new DividerDecoration.Builder().setOrientation(1)
                .color(0xFFF5F5F5).height(10)
                .setLeftMargin(10).setRightMargin(10).top(23).left(15)
                .bottom(23).right(15).build());
    recyclerView.setAdapter(adapter);

    final SwipeRefreshLayout swipeRefreshLayout =
        (SwipeRefreshLayout) this.findViewById(R.id.activity_list_of_scenic_spots_swipeRefreshLayout);

    // Precondition: the Intent must hold a HomeTitleBean under its class name, because bean is
    // used without a null check.
    HomeTitleBean bean = (HomeTitleBean) getIntent().getSerializableExtra(HomeTitleBean.class.getName());

    scenicSpotQuery = new AttractionListRequest();
    scenicSpotQuery.setRegionId(bean.getRegionId());
    scenicSpotQuery.setRegionLevel(bean.getRegionLevel());

    currentCityText.setOnClickListener(this);
    currentCityText.setText(bean.getRegionName());

    LoadMoreAdapter<BaseRecyclerAdapter> realAdapter = new LoadMoreAdapter<>(adapter);
    loader = new PagedLoader(ListOfScenicSpotsActivity.this,
        swipeRefreshLayout, realAdapter, scenicSpotQuery, AttractionListResponse.class, ApiPaths.ATTRACTION_LIST);
    loader.setListener(ListOfScenicSpotsActivity.this);
    loader.load();
    // Replaces the plain adapter set earlier, so the list uses the load-more wrapper the loader
    // was given.
    recyclerView.setAdapter(realAdapter);

  }

  @Override public void onError ( final ErrorInfo errorInfo, final Object data )
  {

  }

  @Override public boolean onPreLoad ( final AttractionListResponse data )
  {
    return false;
  }

  /**
   * A null pageData adds nothing. Page 1 clears the list first, and any later page is appended.
   */
  @Override public boolean onLoaded ( final AttractionListResponse data )
  {
    final List<ScenicSpotBean> list = new ArrayList<>();
    if (data.getPageData() != null)
    {
      for (final AttractionListResponse.AttractionDetail raw : data.getPageData())
      {
        ScenicSpotBean bean = new ScenicSpotBean();
        bean.setName(raw.getAttractionsName());
        bean.setNameEn(raw.getAttractionsNameEn());
        bean.setIntroduction(raw.getIntroduction());
        bean.setPageviews(raw.getPageviews());
        bean.setLikeNum(raw.getLikeNum());
        bean.setImage(raw.getAttractionsImage());
        bean.setId(raw.getAttractionsId());
        list.add(bean);
      }
    }

    if (data.getCurrentPage() == 1)
      adapter.getData().clear();
    adapter.getData().addAll(list);

    return true;
  }

  @Override
  public void onClick ( final View v )
  {

  }

  /**
   * Acts only on RESULT_OK with request code 20001. It reads the new region id, the region level
   * (0 when absent) and the label text. The level is turned into a string, so a level of 3 is
   * stored as "3".
   */
  @Override protected void onActivityResult (final int requestCode, final int resultCode, final Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode==RESULT_OK && requestCode==20001)
    {
      scenicSpotQuery.setRegionId(data.getStringExtra("RegionId"));
      scenicSpotQuery.setRegionLevel(data.getIntExtra("regionLevel",0)+"");
      currentCityText.setText(data.getStringExtra("RegionBean"));
      loader.load();
    }
  }

  /**
   * The url argument is opened in WebViewActivity's SHARE mode.
   */
  @Override
  public void onItemClick(  View                  child
                          , int                   position
                          , int                   type
                          , final String url)
  {
    WebViewActivity.start(this, url, WebViewActivity.WebViewMode.SHARE);
  }

}
