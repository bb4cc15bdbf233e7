/*
 * Drives the home tab of a group-tour app: it shows the current tour's header (title, dates, first
 * contact, leader), a horizontal row of stops, a two-column grid of attractions and shops for the
 * chosen stop, and the leader's latest notice. onViewCreated builds the three adapters, shows any
 * group held by the app, then posts onRefresh, whose groupInfoCallback stores the fresh group in
 * the app, rebuilds the stop row, picks a stop from the group status and starts loadNotices.
 * Choosing a stop goes through cityClickListener, which requests that region's data and rebuilds
 * the grid with loadCityContent. The group stored on the app is shared state that later requests
 * read their group id from, and push messages received while the view exists replace the shown
 * notice.
 */
package com.zalberia.yunyoupayment.fragmen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.adapter.item.AdapterItem;
import com.manymobi.ljj.adapter.listener.OnItemClickListener;
import com.manymobi.ljj.format.DataFormat;
import com.manymobi.ljj.log.AppLog;
import com.manymobi.ljj.view.widget.FoldLayout;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.request.NoticePageRequest;
import com.zalberia.api.request.RegionAttractionsRequest;
import com.zalberia.api.response.AttractionsShopList;
import com.zalberia.api.response.DataListResponse;
import com.zalberia.api.response.GroupTour;
import com.zalberia.common.activity.ScanCodeActivity;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.GroupStatus;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.common.view.AdaptionLinearLayoutManager;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LeaderMessageActivity;
import com.zalberia.yunyoupayment.activity.ListOfScenicSpotsActivity;
import com.zalberia.yunyoupayment.activity.SearchActivity;
import com.zalberia.yunyoupayment.activity.ShopDetailsActivity;
import com.zalberia.yunyoupayment.activity.WeatherActivity;
import com.zalberia.yunyoupayment.adapter.bean.AttractionBean;
import com.zalberia.yunyoupayment.adapter.bean.CityBean;
import com.zalberia.yunyoupayment.adapter.bean.ContentPlaceholderBean;
import com.zalberia.yunyoupayment.adapter.bean.DividerBean;
import com.zalberia.yunyoupayment.adapter.bean.EmptyNoticeBean;
import com.zalberia.yunyoupayment.adapter.bean.EndTextBean;
import com.zalberia.yunyoupayment.adapter.bean.HomeStoreBean;
import com.zalberia.yunyoupayment.adapter.bean.HomeTitleBean;
import com.zalberia.yunyoupayment.adapter.bean.LoadingBean;
import com.zalberia.yunyoupayment.adapter.viewholder.EndHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.HomeStateHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.HomeStoreHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.HomeTitleHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.HomeUpAndDownHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.InPreparationHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderAggregateHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderBusinessHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderCommodityHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderMessageNoticeHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderNoNewsHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderToiletHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LovelyToTheEndHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.ScenicSpotHolder2;
import com.zalberia.yunyoupayment.adapter.viewholder.UpAndDownListener;
import com.zalberia.yunyoupayment.dialog.HomeTelephoneDialog;
import com.zalberia.yunyoupayment.enums.ArticleType;
import com.zalberia.yunyoupayment.handler.ItemClickHandler;
import com.zalberia.yunyoupayment.handler.WebLinkHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页
 */
@TrackPage(pageName = "1")
public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HomeStoreHolder.HomeStoreListener, UpAndDownListener, EndHolder.EndListener, ScenicSpotHolder2.ScenicSpotListener {

    /**
     * Collapsible header above the lists; it is collapsed whenever a stop is chosen, and the stop
     * row's scroll listener toggles its enabled state.
     */
    private FoldLayout foldLayout;
    private SwipeRefreshLayout refreshLayout;
    private TextView titleView;
    private TextView timeView;
    private TextView peopleView;
    private TextView phoneView;
    private ImageView leaderPortrait;
    private TextView leaderName;
    /**
     * Horizontal row of stops: a no-group entry first, a last-day entry last, and the tour's
     * cities between them.
     */
    private RecyclerView stateRecyclerView;
    private RecyclerView contentRecyclerView;
    /**
     * Backs the two-column content grid; its items are rebuilt wholesale by cityClickListener and
     * loadCityContent.
     */
    private BaseRecyclerAdapter contentAdapter;
    /**
     * Items are CityBean entries in row order, with at most one marked selected; onClick maps that
     * order back onto the group's city list for the weather screen.
     */
    private BaseRecyclerAdapter cityAdapter;
    /**
     * Holds a single entry: the first notice, or an EmptyNoticeBean when there is none.
     */
    private BaseRecyclerAdapter messageAdapter;

    /**
     * Registers the push receiver for each view created; onDestroyView unregisters it, so the pair
     * stays balanced across view recreation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses getActivity(), so this relies on the fragment already being attached to its
        // activity.
        registerPushReceiver();
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Wires the views, builds the message, stop and content adapters, seeds a two-entry stop row,
     * shows the group cached on the app if it has an id, and posts the first network refresh.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        foldLayout = (FoldLayout) view.findViewById(R.id.fragment_home_foldLayout);
        // 禁止滑动head部分
        foldLayout.setHeadSlid(false);
        titleView = (TextView) view.findViewById(R.id.fragment_home_title_textView);
        view.findViewById(R.id.fragment_home_search_imageView).setOnClickListener(this);
        view.findViewById(R.id.fragment_home_scanCode_imageView).setOnClickListener(this);
        timeView = (TextView) view.findViewById(R.id.fragment_home_time_textView);
        peopleView = (TextView) view.findViewById(R.id.fragment_home_peopleSentToCollege_textView);
        phoneView = (TextView) view.findViewById(R.id.fragment_home_oneMobilePhoneNumberSentToCollege_textView);
        phoneView.setOnClickListener(this);
        view.findViewById(R.id.fragment_home_allContacts_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_home_viewTheWeather_textView).setOnClickListener(this);

        leaderPortrait = (ImageView) view.findViewById(R.id.fragment_home_leaderPortrait_imageView);
        leaderName = (TextView) view.findViewById(R.id.fragment_home_leaderName_textView);
        view.findViewById(R.id.fragment_home_message_textView).setOnClickListener(this);


        RecyclerView messageRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_home_message_recyclerView);
        // 消息列表
        messageRecyclerView.setLayoutManager(new AdaptionLinearLayoutManager(getActivity()));
        // The holder list decides which item types this adapter can show; a notice bean whose
        // holder is missing here cannot be displayed.
        messageAdapter = new BaseRecyclerAdapter(getActivity()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{LeaderNoNewsHolder.class, LeaderMessageNoticeHolder.class, LeaderBusinessHolder.class,
                        LeaderAggregateHolder.class, LeaderToiletHolder.class, LeaderCommodityHolder.class};
            }
        };
        // Item clicks in the notice list go to an ItemClickHandler built with the hosting activity
        // and this adapter, so the activity must be a BaseActivity.
        messageAdapter.setListener(new ItemClickHandler((BaseActivity) getActivity(), messageAdapter));
        messageRecyclerView.setAdapter(messageAdapter);

        // Seeds the empty-notice entry so the area is not blank before loadNotices answers.
        EmptyNoticeBean emptyNotice = new EmptyNoticeBean();
        messageAdapter.getItems().add(emptyNotice);

        stateRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_home_state_recyclerView);
        // The listener reads refreshLayout and contentRecyclerView when a scroll event fires, not
        // when it is created, so their assignment further down is in place before it is used.
        stateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("---------------------", "onScrollStateChanged() called with: recyclerView = [" + recyclerView + "], newState = [" + newState + "]");
                // Everything is disabled first; only IDLE turns it back on, so while the row is
                // dragged (the default branch) pull-to-refresh, the content list and the fold
                // header stay locked and a sideways swipe cannot trigger them.
                refreshLayout.setEnabled(false);
                contentRecyclerView.setEnabled(false);
                foldLayout.setEnabled(false);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        refreshLayout.setEnabled(true);
                        contentRecyclerView.setEnabled(true);
                        foldLayout.setEnabled(true);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        refreshLayout.setEnabled(false);
                        contentRecyclerView.setEnabled(false);
                        foldLayout.setEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_home_swipeRefreshLayout);

        stateRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cityAdapter = new BaseRecyclerAdapter(getActivity()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{HomeStateHolder.class};
            }
        };
        // Stop taps bypass the holders and go straight to cityClickListener, which uses the index
        // to pick the content shown.
        cityAdapter.setListener(cityClickListener);
        stateRecyclerView.setAdapter(cityAdapter);

        contentRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_home_content_recyclerView);
        // Two columns: attraction beans fill them in left/right pairs, which is why
        // loadCityContent pads an odd count.
        contentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        contentAdapter = new BaseRecyclerAdapter(getActivity()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{InPreparationHolder.class, EndHolder.class, HomeTitleHolder.class,
                        HomeUpAndDownHolder.class, ScenicSpotHolder2.class, HomeStoreHolder.class, LovelyToTheEndHolder.class,
                        LeaderToiletHolder.class};
            }
        };
        // Both the fragment, which implements the store, scenic-spot, end-button and resize
        // callbacks, and a WebLinkHandler are registered on the content adapter.
        contentAdapter.setListener(this);
        contentAdapter.setListener(new WebLinkHandler(getActivity()));
        contentRecyclerView.setAdapter(contentAdapter);

        refreshLayout.setOnRefreshListener(this);

        // Posting delays the first refresh until the layout has been attached, so the refresh
        // spinner can be shown; any exception thrown there is swallowed.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    onRefresh();
                    refreshLayout.setRefreshing(true);
                } catch (Exception e) {
                }
            }
        });



        // 不成团
        CityBean cityBean = new CityBean();
        // Placeholder row until the group arrives: the no-group entry, selected, followed by the
        // last-day entry, with no cities between them.
        cityBean.setName(getString(R.string.no_group));
        cityBean.setSelected(true);
        cityAdapter.getItems().add(cityBean);

        // 最后一天
        CityBean lastDayBean = new CityBean();
        lastDayBean.setName(getString(R.string.last_day));
        cityAdapter.getItems().add(lastDayBean);

        // Uses the group already held by the app so the header appears without waiting for the
        // network; a blank group id means nothing is cached, and the call is skipped.
        GroupTour groupTour = ((BaseActivity) getActivity()).getApp().getGroupInfo();
        if (!TextUtils.isEmpty(groupTour.getGroupId())) {
            // 使用缓存显示行程数据
            try {
                // Calls onSuccess directly, so the cached path runs the same showGroupTour code as
                // a server response, including the notice request; exceptions are swallowed so a
                // bad cache cannot break setup.
                groupInfoCallback.onSuccess(groupTour);
            } catch (Exception e) {
            }
        }

        // 模拟点击第一个item
        cityClickListener.onItemClick(null, 0, 0, "");

        // The simulated click just above runs after any cached display, so the first entry ends up
        // selected with the placeholder grid until the refresh response arrives and chooses a stop
        // again.
        cityAdapter.notifyDataSetChanged();

    }


    /**
     * Handles the group-info response for both the refresh and the cached path; all display work
     * happens in showGroupTour.
     */
    private ResponseCallback<GroupTour> groupInfoCallback = new ResponseCallback<GroupTour>() {
        @Override
        public void doBack(GroupTour resultData) {
            onLoaded(resultData);
        }


        @Override
        public void onSuccess(GroupTour resultData) {
            showGroupTour(resultData);
        }

        // No-op; doBack only forwards here.
        public void onLoaded(GroupTour resultData) {

        }

        // Rebuilds the header, the stop row and the selected stop from one group, then starts the
        // notice request.
        public void showGroupTour(GroupTour resultData) {
            refreshLayout.setRefreshing(false);

            ((BaseActivity) getActivity()).getApp().setGroupInfo(resultData);

            // Runs after the group is stored on the app above, because loadNotices reads the group
            // id back from the app rather than from this response.
            loadNotices();

            // 行程名称
            titleView.setText(resultData.getGroupTitle());
            // 行程时间
            timeView.setText(DateUtils.formatSlashDate(resultData.getStartTime()) + " - " + DateUtils.formatSlashDate(resultData.getEndTime()));
            // 团队关联人员
            List<GroupTour.ContactPerson> contactPersonArray = resultData.getContactPersonArray();
            // Only the first contact is shown; an absent or empty list clears both fields so
            // values from an earlier group do not linger.
            if (contactPersonArray != null && contactPersonArray.size() > 0) {
                GroupTour.ContactPerson contactPerson = contactPersonArray.get(0);
                peopleView.setText(contactPerson.getFunction() + " ： " + contactPerson.getContactPerson());
                phoneView.setText(contactPerson.getContactPhone());
            } else {
                peopleView.setText("");
                phoneView.setText("");
            }
            // 组团处领导信息
            ImageLoader.with(getActivity()).load(resultData.getLeaderURL()).into(leaderPortrait);
            // Label, leader name, two spaces and phone, each passed through
            // StringUtils.nullToEmpty before joining.
            leaderName.setText(getString(R.string.the_leader_) + StringUtils.nullToEmpty(resultData.getLeaderName()) + "  " + StringUtils.nullToEmpty(resultData.getLeaderShowPhoneExhibition()));

            int position = 0;
            // The row is rebuilt from scratch, so CityBeans made earlier, with any attractions
            // stored on them, are dropped on every refresh.
            cityAdapter.getItems().clear();
            // 不成团
            CityBean noGroupCityBean = new CityBean();
            noGroupCityBean.setName(getString(R.string.no_group));
            noGroupCityBean.setSelected(true);
            cityAdapter.getItems().add(noGroupCityBean);
            // 团期城市信息
            if (resultData.getCityArray() != null) {
                for (GroupTour.RegionInfo regionInfo : resultData.getCityArray()) {
                    CityBean cityBean = new CityBean();
                    cityBean.setName(regionInfo.getRegionName());
                    cityBean.setRegionId(regionInfo.getRegionId());
                    cityBean.setRegionLevel(regionInfo.getRegionLevel());
                    cityBean.setParentId(regionInfo.getRegionParentId());
                    cityAdapter.getItems().add(cityBean);
                }
            }
            // 最后一天
            CityBean cityBean = new CityBean();
            cityBean.setName(getString(R.string.last_day));
            cityAdapter.getItems().add(cityBean);

            // The status chooses the starting stop: HAVE_GROUP selects the no-group entry, ONGOING
            // the city the group is in, HAS_ENDED the last-day entry; any other value leaves the
            // selection flags as built and the grid unchanged.
            GroupStatus groupStatus = GroupStatus.fromValue(resultData.getGroupStatus());
            switch (groupStatus) {
                case HAVE_GROUP:
                    cityClickListener.onItemClick(null, 0, 0, "");
                    break;
                case ONGOING: {
                    boolean found = false;
                    // position counts entries until the one whose region id equals the group's
                    // current city id. Example: cities A and B give [no-group, A, B, last-day]; if
                    // the current city is B the loop stops at 2 and B's content is requested.
                    for (AdapterItem item : cityAdapter.getItems()) {
                        if (TextUtils.equals(resultData.getWhereCityId(), ((CityBean) item).getRegionId())) {
                            found = true;
                            break;
                        }
                        position++;
                    }
                    // 未找到当前城市时选中第一项
                    if (!found) {
                        // Without a match the loop leaves position at the list size, out of range,
                        // so it is reset to the no-group entry, which shows the placeholder.
                        position = 0;
                    }

                    cityClickListener.onItemClick(null, position, position, "");
                    break;
                }
                case HAS_ENDED:
                    // Index of the last-day entry; it is never 0 because the row always holds at
                    // least the two fixed entries, so the click takes the last-day branch.
                    position = cityAdapter.getItems().size() - 1;
                    cityClickListener.onItemClick(null, position, position, "");
                    break;
                default:
                    break;
            }
            cityAdapter.notifyDataSetChanged();

            // Scrolls the stop row so the chosen entry is visible; position is still 0 for
            // HAVE_GROUP and unknown statuses.
            RecyclerView.LayoutManager layoutManager = stateRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(position);
            }

        }

        @Override
        public boolean onError(ErrorInfo error, Object resultData) {

            // Stops the spinner on failure; the header and stop row keep whatever they showed
            // before.
            refreshLayout.setRefreshing(false);

            return false;
        }
    };

    /**
     * selection and index are both row positions here: selection 0 means the placeholder, index at
     * the last entry means the last-day view, and any other index fetches that city's attractions
     * and shops. Calls from this file always pass the same value for both.
     */
    private OnItemClickListener cityClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int selection, final int index, String dataId) {
            List<AdapterItem> list = cityAdapter.getItems();

            // Clears every flag first so exactly one entry is selected after the tap.
            for (AdapterItem item : list) {
                if (item instanceof CityBean) {
                    ((CityBean) item).setSelected(false);
                }
            }

            // index must be a valid row position; a value outside the list throws here.
            final CityBean cityBean = (CityBean) list.get(index);
            cityBean.setSelected(true);
            cityAdapter.notifyDataSetChanged();

            foldLayout.collapse();

            // 不成团，显示占位图
            if (selection == 0) {
                // No-group: the grid shows a single placeholder item.
                contentAdapter.getItems().clear();
                contentAdapter.getItems().add(new ContentPlaceholderBean());
                contentAdapter.notifyDataSetChanged();
            } else {
                // 最后一天
                if (index == cityAdapter.getItems().size() - 1) {
                    contentAdapter.getItems().clear();
                    // The last-day entry shows a single loading bean instead of a region request.
                    contentAdapter.getItems().add(new LoadingBean());
                    contentAdapter.notifyDataSetChanged();
                } else {
                    // 当前组团ID、地区ID、地区级别
                    RegionAttractionsRequest request = new RegionAttractionsRequest();
                    // The group id comes from the app, which showGroupTour keeps current; this
                    // throws if the app holds no group.
                    request.setGroupId(((BaseActivity) getActivity()).getApp().getGroupInfo().getGroupId());
                    request.setRegionLevel(cityBean.getRegionLevel());
                    request.setRegionId(cityBean.getRegionId());
                    // The response stores the data on this CityBean and rebuilds the grid. The
                    // loadCityContent call right after the request shows data already stored on
                    // the same bean at once; on a first visit that is null and the grid is just
                    // cleared.
                    RequestBuilder.with(HomeFragment.this)
                            .setShowLoading(false)
                            .setRequest(request)
                            .responseType(AttractionsShopList.class)
                            .callback(new ResponseCallback<AttractionsShopList>() {
                                @Override
                                public void doBack(AttractionsShopList resultData) {
                                    onLoaded(resultData);
                                }


                                @Override
                                public void onSuccess(AttractionsShopList resultData) {
                                    showAttractions(resultData);
                                }

                                public void onLoaded(AttractionsShopList resultData) {
                                }

                                public void showAttractions(AttractionsShopList resultData) {
                                    cityBean.setAttractions(resultData);
                                    loadCityContent(cityBean);
                                }

                                @Override
                                public boolean onError(ErrorInfo error, Object resultData) {
                                    return false;
                                }
                            })
                            .send(ApiPaths.REGION_ATTRACTIONS);

                    // 缓存
                    loadCityContent(cityBean);
                }
            }
        }
    };

    /**
     * Rebuilds the grid for one stop: a top divider, an attraction title and attraction cards, a
     * shop title and shop cards, a bottom divider and an end label. A null attractions object
     * leaves the grid empty.
     */
    private void loadCityContent(CityBean cityBean) {
        contentAdapter.getItems().clear();

        AttractionsShopList attractions = cityBean.getAttractions();
        if (attractions != null) {
            // 景点门店header
            contentAdapter.getItems().add(new DividerBean(true));
            // 景点
            List<AttractionsShopList.AttractionInfo> attractionsArray = attractions.getAttractionsArray();
            // The attraction section, title included, is left out when there are no attractions;
            // the shop section below follows the same rule.
            if (attractionsArray != null && attractionsArray.size() > 0) {

                HomeTitleBean homeTitleBean = new HomeTitleBean();
                homeTitleBean.setStyle(HomeTitleBean.HomeTitleStyle.BLUE);
                homeTitleBean.setTitle(getString(R.string.view_attractions));
                homeTitleBean.setTargetClass(ListOfScenicSpotsActivity.class);
                homeTitleBean.setMoreText(getString(R.string.hot_spots));
                homeTitleBean.setShowMore(true);
                // The title carries the region fields so its more link can open
                // ListOfScenicSpotsActivity for this stop.
                homeTitleBean.setRegionId(cityBean.getRegionId());
                homeTitleBean.setRegionName(cityBean.getTitle());
                homeTitleBean.setParentId(cityBean.getParentId());
                homeTitleBean.setRegionLevel(cityBean.getRegionLevel());

                contentAdapter.getItems().add(homeTitleBean);

                int index = 0;
                for (AttractionsShopList.AttractionInfo item : attractionsArray) {
                    AttractionBean attractionBean = new AttractionBean();
                    attractionBean.setId(item.getAttractionsId());
                    // Even positions go to the left column and odd to the right, matching the
                    // grid's two spans.
                    attractionBean.setLeft(index % 2 == 0);
                    attractionBean.setImageUrl(item.getAttractionsImage());
                    attractionBean.setName(item.getAttractionsName());
                    attractionBean.setNameEn(item.getAttractionsNameEn());
                    attractionBean.setPageviews(item.getPageviews());
                    attractionBean.setLikeNum(item.getLikeNum());
                    contentAdapter.getItems().add(attractionBean);

                    index++;
                }
                // 多加一个占位的景点数据
                if (index % 2 != 0) {
                    AttractionBean attractionBean = new AttractionBean();
                    // Only reached when the count is odd, e.g. 3 cards: left, right, left, then
                    // index is 3 and this placeholder becomes a right-hand card, so the last row
                    // is full.
                    attractionBean.setLeft(index % 2 == 0);
                    attractionBean.setPlaceholder(true);
                    contentAdapter.getItems().add(attractionBean);
                }
            }
            // 门店
            List<AttractionsShopList.ShopInfo> shopArray = attractions.getShopArray();
            // The shop title has no target class or region, unlike the attraction title.
            if (shopArray != null && shopArray.size() > 0) {
                // 门店header
                HomeTitleBean homeTitleBean = new HomeTitleBean();
                homeTitleBean.setStyle(HomeTitleBean.HomeTitleStyle.RED);
                homeTitleBean.setShowDivider(true);
                homeTitleBean.setMoreText(getString(R.string.word_shop));
                contentAdapter.getItems().add(homeTitleBean);

                for (AttractionsShopList.ShopInfo shopInfo : shopArray) {
                    HomeStoreBean homeStoreBean = new HomeStoreBean();
                    homeStoreBean.setId(shopInfo.getShopId());
                    homeStoreBean.setSubtitle(shopInfo.getShopSubtitle());
                    homeStoreBean.setName(shopInfo.getShopName());
                    homeStoreBean.setImageUrl(shopInfo.getShopBigImage());
                    homeStoreBean.setInformationShop("1".equals(shopInfo.getInformationShop()));  // 资讯店1是，0否
                    homeStoreBean.setSignable("1".equals(shopInfo.getIsSign()));   // 是否可签名。0 不可签名；1 可签名；
                    homeStoreBean.setDirectMail("1".equals(shopInfo.getDirectMail()));   // 是否可直邮。0 不可直邮；1 可直邮；
                    homeStoreBean.setSelfSupport("1".equals(shopInfo.getSelfSupport()));  // 是否自营1是 0否
                    contentAdapter.getItems().add(homeStoreBean);
                }
            }
            // 尾部分割线
            contentAdapter.getItems().add(new DividerBean());
            // 景点门店底部视觉label
            contentAdapter.getItems().add(new EndTextBean(getString(R.string.lovely_to_the_end__)));
        }
        // Notified even when attractions were null, so the cleared grid is redrawn empty.
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh and the posted first load both come here; the group-info call sends a
     * BankCardListRequest and handles the answer in groupInfoCallback.
     */
    @Override
    public void onRefresh() {
        RequestBuilder.with(HomeFragment.this)
                .setShowLoading(false)
                .setRequest(new BankCardListRequest())
                .responseType(GroupTour.class)
                .callback(groupInfoCallback)
                .send(ApiPaths.GROUP_INFO);
    }

    /**
     * Sets the content list's layout height to dy, in pixels as LayoutParams uses, and reapplies
     * the params so the change is laid out.
     */
    @Override
    public void scrollTo(int dy) {
        ViewGroup.LayoutParams layoutParams = contentRecyclerView.getLayoutParams();
        layoutParams.height = dy;
        contentRecyclerView.setLayoutParams(layoutParams);
    }


    /**
     * Dispatches header clicks by view id; ids not listed here do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_home_search_imageView) {
            SearchActivity.start(getActivity());
        } else if (v.getId() == R.id.fragment_home_scanCode_imageView) {
            ScanCodeActivity.start(getActivity());
        } else if (v.getId() == R.id.fragment_home_message_textView) {
            LeaderMessageActivity.start(getActivity());
        } else if (v.getId() == R.id.fragment_home_allContacts_textView) {
            // 领队提供的联系电话
            GroupTour groupTour = ((BaseActivity) getActivity()).getApp().getGroupInfo();
            // The contact dialog opens only when a group with a contact list is held; otherwise
            // the tap is ignored.
            if (groupTour != null && groupTour.getContactPersonArray() != null) {
                HomeTelephoneDialog dialog = new HomeTelephoneDialog(getActivity(), groupTour);
                dialog.show();
            }
        } else if (v.getId() == R.id.fragment_home_viewTheWeather_textView) {
            // 查看天气
            GroupTour groupTour = ((BaseActivity) getActivity()).getApp().getGroupInfo();
            // The weather screen gets one item per tour city, in the group's city order, and opens
            // only when there is at least one city.
            if (groupTour != null && groupTour.getCityArray() != null && groupTour.getCityArray().size() > 0) {
                ArrayList<WeatherActivity.WeatherItem> weatherItemList = new ArrayList<>();
                for (GroupTour.RegionInfo region : groupTour.getCityArray()) {
                    WeatherActivity.WeatherItem item = new WeatherActivity.WeatherItem();
                    item.setRegionId(region.getRegionId());
                    item.setRegionLevel(region.getRegionLevel());
                    item.setRegionName(region.getRegionName());
                    item.setParentRegionId(region.getRegionParentId());
                    weatherItemList.add(item);
                }

                List<AdapterItem> list = cityAdapter.getItems();
                int selection = 0;
                // Skips the first (no-group) and last (last-day) entries, so row i is city i-1.
                // Example: [no-group, A, B, last-day] with B selected gives selection 1, B's place
                // in the weather list; with a fixed entry selected it stays 0.
                for (int i = 1; i < list.size() - 1; i++) {
                    AdapterItem item = list.get(i);
                    if (item instanceof CityBean && ((CityBean) item).isSelected()) {
                        selection = i - 1;
                        break;
                    }
                }

                WeatherActivity.start(getActivity(), weatherItemList, selection);
            }
        }
    }


    // 景点
    @Override
    public void onItemClick(AttractionBean attractionBean) {
        // Attraction cards open the web view by attraction id in share mode.
        WebViewActivity.start(getContext(), attractionBean.getId(), WebViewActivity.WebViewMode.SHARE);
    }

    // 门店点击事件
    @Override
    public void onStoreClick(HomeStoreBean item) {

        // Information shops open the web view by shop id; other shops open the native detail
        // screen.
        if (item.isInformationShop()) {
            WebViewActivity.start(getActivity(), item.getId(), WebViewActivity.WebViewMode.SHARE);
        } else {
            ShopDetailsActivity.start(getActivity(), item.getId());
        }
    }

    @Override
    public void onButtonClick() {
        // The end item's button switches the home activity to its BUY_BACK tab.
        HomeActivity.startWithTab(getActivity(), HomeActivity.Tab.BUY_BACK);
    }

    /**
     * 领队的消息提醒列表，只显示第一条
     */
    private void loadNotices() {
        NoticePageRequest request = new NoticePageRequest();
        request.setGroupId(((BaseActivity) getActivity()).getApp().getGroupInfo().getGroupId());
        request.setCurrentNum(1); // 当前页
        // Caching is turned off so each call asks the server for the latest notice.
        RequestBuilder.with(HomeFragment.this)
                .setShowLoading(false)
                .setRequest(request)
                .responseType(DataListResponse.class)
                .cacheable(false)
                .callback(new ResponseCallback<DataListResponse>() {
                    @Override
                    public void doBack(DataListResponse resultData) {
                        onLoaded(resultData);
                    }


                    @Override
                    public void onSuccess(DataListResponse resultData) {
                        showNotices(resultData);
                    }

                    public void onLoaded(DataListResponse resultData) {
                    }

                    public void showNotices(DataListResponse resultData) {
                        // Only the first entry of the page is shown; the list is cleared first so
                        // a new result replaces the old one.
                        List<com.alibaba.fastjson.JSONObject> dataArray = resultData.getPageData();
                        messageAdapter.getItems().clear();
                        if (dataArray != null && dataArray.size() > 0) {

                            com.alibaba.fastjson.JSONObject jsonObject = dataArray.get(0);
                            // noticeType chooses the article type; an unknown type leaves the
                            // notice list empty, without even the empty-notice entry.
                            ArticleType articleType = ArticleType.fromId(jsonObject.getIntValue("noticeType"));
                            if (articleType != null) {
                                try {
                                    // The type's holder class is created by reflection and must
                                    // implement DataFormat.NoticeFormatter; the raw List cast lets
                                    // the formatter's result be added whatever its declared type.
                                    // Failures are logged with the raw JSON.
                                    DataFormat.NoticeFormatter noticeFormatter = (DataFormat.NoticeFormatter) articleType.getHolderClass().newInstance();
                                    ((List) messageAdapter.getItems()).add(noticeFormatter.formatData(jsonObject));
                                } catch (Exception e) {
                                    AppLog.error("HomeFragment", "处理数据失败，数据：" + jsonObject.toJSONString(), e);
                                }
                            }
                        } else {
                            // A missing or empty page shows the empty-notice entry.
                            EmptyNoticeBean emptyNotice = new EmptyNoticeBean();
                            messageAdapter.getItems().add(emptyNotice);
                        }
                        messageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onError(ErrorInfo error, Object resultData) {
                        return false;
                    }
                })
                .send(ApiPaths.NOTICE_LIST);
    }

    /**
     * Handles push messages while the view exists; a readable notice replaces the one shown in the
     * message list.
     */
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Of the actions in the filter, only custom messages are acted on; the others arrive
            // and are ignored.
            if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                try {
                    String content = intent.getExtras().getString(JPushInterface.EXTRA_MESSAGE);
                    AppLog.error("-------", "onReceive() called with: content = [" + content + "], intent = [" + intent + "]");

                    // The payload holds noticeType at the top level and the notice fields under
                    // noticeMessage.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(content);
                    List list = new ArrayList<>();

                    ArticleType articleType = ArticleType.fromId(jsonObject.getIntValue("noticeType"));
                    if (articleType != null) {
                        try {
                            DataFormat.NoticeFormatter noticeFormatter = (DataFormat.NoticeFormatter) articleType.getHolderClass().newInstance();
                            com.alibaba.fastjson.JSONObject noticeMessage = jsonObject.getJSONObject("noticeMessage");
                            // Copies the type into the inner object, matching the list entries
                            // read in loadNotices, which carry noticeType inside each object.
                            noticeMessage.put("noticeType", Integer.valueOf(articleType.getId()));
                            list.add(noticeFormatter.formatData(noticeMessage));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The shown notice is replaced only when formatting produced an item; an
                    // unknown type or a formatter error leaves the current notice in place.
                    if (list.size() > 0) {
                        messageAdapter.getItems().clear();
                        messageAdapter.getItems().addAll(list);
                        messageAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // Covers missing extras, unparsable JSON and a missing noticeMessage; the push
                    // is dropped and the list is untouched.
                    AppLog.error("", "", e);
                }
            }
        }
    };

    /**
     * Registers on the hosting activity, filtered by six JPush actions plus the app's package
     * category.
     */
    private void registerPushReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.jpush.android.intent.REGISTRATION");
        intentFilter.addAction("cn.jpush.android.intent.MESSAGE_RECEIVED");
        intentFilter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        intentFilter.addAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intentFilter.addAction("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK");
        intentFilter.addAction("cn.jpush.android.intent.CONNECTION");
        intentFilter.addCategory("com.zalberia.yunyoupayment");
        getActivity().registerReceiver(pushReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in onCreateView, so the receiver is released each time
        // the view is destroyed.
        getActivity().unregisterReceiver(pushReceiver);
    }
}
