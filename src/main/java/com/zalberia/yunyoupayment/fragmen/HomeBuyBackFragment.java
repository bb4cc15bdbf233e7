/*
 * Shows a home feed in a pull-to-refresh list, where each refresh sends two independent requests:
 * one for home page data and one for a shop list. The home response rebuilds the adapter's whole
 * item list in a fixed order (banner, topic groups, the shop section, link-driven items, end text)
 * and then stops the spinner. The shop-list response only replaces the records inside the
 * shopSection object. That object stays the same instance across rebuilds, so shops appear
 * whichever response arrives first. Record clicks open shop details, and item-tag callbacks launch
 * actions through ActionLauncher.
 */
package com.zalberia.yunyoupayment.fragmen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.format.DataFormat;
import com.manymobi.ljj.log.AppLog;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.HomePageResponse;
import com.zalberia.api.response.ShopListResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.ActionLauncher;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.ShopDetailsActivity;
import com.zalberia.yunyoupayment.adapter.viewholder.CarouselHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.CarouselImageHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.CarouselLeftRightHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.CarouselTitleHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.HistoricalRecordHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.HistoricalRecordListHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LovelyToTheEndHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.SeamlessPictureHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.Top1Bottom3Holder;
import com.zalberia.yunyoupayment.adapter.viewholder.Transverse2Holder;
import com.zalberia.yunyoupayment.adapter.viewholder.Transverse4Holder;
import com.zalberia.yunyoupayment.adapter.bean.BannerItem;
import com.zalberia.yunyoupayment.adapter.bean.HistoricalRecordListBean;
import com.zalberia.yunyoupayment.adapter.bean.HistoricalRecordBean;
import com.zalberia.yunyoupayment.adapter.bean.TopicItem;
import com.zalberia.yunyoupayment.adapter.bean.EndTextBean;
import com.zalberia.yunyoupayment.handler.PayDataCallback;
import com.zalberia.yunyoupayment.enums.ItemType;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "2")
public class HomeBuyBackFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ResponseCallback, HistoricalRecordHolder.RecordListener, PayDataCallback {
    /**
     * The spinner is started in onViewCreated and stopped only by bindHomeData or by the home
     * request's onError; a failed shop-list request leaves it as it is.
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * Its item list is cleared and refilled on every bindHomeData call, and the shop-list callback
     * also calls notifyDataSetChanged on it.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Created once per view and added to the adapter on every home rebuild; the shop-list callback
     * swaps its items, so all rebuilds share this one instance.
     */
    private HistoricalRecordListBean shopSection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_buy_back, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.head_back).setVisibility(View.GONE);
        ((TextView)view.findViewById(R.id.head_title)).setText(R.string.buy_in_advance);
        ImageButton rightButton = (ImageButton)view.findViewById(R.id.head_right_imageButton);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.fragment_home_buy_back_recyclerView);
        // getHolderClasses supplies the set of holder types the adapter may use for rows, from
        // carousel and picture layouts through the shop-record list and the end marker.
        adapter = new BaseRecyclerAdapter(getActivity()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{CarouselHolder.class, SeamlessPictureHolder.class, CarouselTitleHolder.class,
                        CarouselImageHolder.class, Top1Bottom3Holder.class, CarouselLeftRightHolder.class,
                        Transverse4Holder.class, Transverse2Holder.class, HistoricalRecordListHolder.class, LovelyToTheEndHolder.class
                };
            }
        };
        // The fragment implements HistoricalRecordHolder.RecordListener and PayDataCallback, so
        // row events arrive at onRecordClick and onDataReady.
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.fragment_home_buy_back_swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // It starts with an empty list, so a home rebuild that comes before the shop list adds a
        // section with no records.
        shopSection = new HistoricalRecordListBean();
        shopSection.setItems(new ArrayList<HistoricalRecordBean>());
        // Posting waits until the view is laid out before showing the spinner, then runs onRefresh
        // so the first load takes the same path as a swipe.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void doBack(Object result) {
        onHomeDataLoaded((HomePageResponse) result);
    }

    /**
     * Only a failure of the home request stops the spinner here; the items already shown stay in
     * the adapter.
     */
    @Override
    public boolean onError(ErrorInfo errorInfo, Object result) {
        refreshLayout.setRefreshing(false);
        return false;
    }

    /**
     * The result is a HomePageResponse because that is the responseType registered for this
     * callback in onRefresh.
     */
    @Override
    public void onSuccess(Object result) {
        bindHomeData((HomePageResponse) result);
    }

    /**
     * The id is the shopId copied into the record when the shop list was converted.
     */
    @Override
    public void onRecordClick(HistoricalRecordBean data) {
        ShopDetailsActivity.start(getActivity(), data.getId());
    }

    @Override
    public void onDataReady(ItemTag itemTag) {
        ActionLauncher.launch(getActivity(), itemTag);
    }

    /**
     * The two requests are not ordered against each other and each has its own callback, so either
     * may finish first.
     */
    @Override
    public void onRefresh() {
        RequestBuilder.with(this).setShowLoading(false).setRequest(new BankCardListRequest())
                .callback(this).responseType(HomePageResponse.class).send(ApiPaths.HOME_PAGE);

        RequestBuilder.with(this).setRequest(new BankCardListRequest()).setShowLoading(false).callback(new ResponseCallback() {
            @Override
            public void doBack(Object result) {
                onShopListFailed((ShopListResponse) result);
            }

            // Each ShopItem becomes one record with id from shopId, content from orderNum, and
            // image and title from the shop's image and name; a null shop list gives an empty
            // section.
            public void onShopListLoaded(ShopListResponse data) {
                List<HistoricalRecordBean> shops = new ArrayList<>();
                if (data.getShopList() != null) {
                    for (ShopListResponse.ShopItem shopItem : data.getShopList()) {
                        HistoricalRecordBean recordBean = new HistoricalRecordBean();
                        recordBean.setId(shopItem.getShopId());
                        recordBean.setContent(shopItem.getOrderNum());
                        recordBean.setImageUrl(shopItem.getShopImage());
                        recordBean.setTitle(shopItem.getShopName());
                        shops.add(recordBean);
                    }
                }
                // The shared section is updated in place. If home data has not been bound yet, the
                // section is not in the adapter list, and it shows once bindHomeData adds it.
                shopSection.setItems(shops);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Object result) {
                onShopListLoaded((ShopListResponse) result);
            }

            public void onShopListFailed(ShopListResponse data) {

            }

            // A shop-list failure keeps the previous records in the section.
            @Override
            public boolean onError(ErrorInfo errorInfo, Object result) {
                return false;
            }

        }).responseType(ShopListResponse.class).send(ApiPaths.SHOP_LIST);
    }

    public void bindHomeData(HomePageResponse data) {
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        adapter.getItems().clear();
        // A non-null but empty image list still adds a banner, with no URLs.
        if (data.getBigImageList() != null) {
            BannerItem bannerItem = new BannerItem();
            List<String> images = new ArrayList<>();
            for (HomePageResponse.BannerImage bannerImage : data.getBigImageList()) {
                images.add(bannerImage.getImage());
            }
            bannerItem.setImageUrls(images);
            bannerItem.setBannerImages(data.getBigImageList());
            adapter.getItems().add(bannerItem);
        }
        List<HomePageResponse.TopicImage> topicImageList = data.getTopicImageList();
        if (topicImageList != null) {
            // topic images are grouped three per item
            for (int i = 0; i + 2 < topicImageList.size(); i += 3) {
                TopicItem item = new TopicItem();
                HomePageResponse.TopicImage topicImage = topicImageList.get(i);
                item.setFirstImage(topicImage.getImage());
                item.setFirstTopic(topicImage);
                topicImage = topicImageList.get(i + 1);
                item.setSecondImage(topicImage.getImage());
                item.setSecondTopic(topicImage);
                topicImage = topicImageList.get(i + 2);
                item.setThirdImage(topicImage.getImage());
                item.setThirdTopic(topicImage);
                adapter.getItems().add(item);
            }
        }

        // The shop section is added on every rebuild, whatever the response contains, so it always
        // sits after the topics and before the link items.
        adapter.getItems().add(shopSection);

        if (data.getLinkList() != null) {
            for (HomePageResponse.LinkItem linkItem : data.getLinkList()) {
                try {
                    // The link's type id selects an ItemType, and ids that return null are
                    // skipped. The type's holder class is created by reflection and used as a
                    // NoticeFormatter, and its formatData output becomes the row; the raw List
                    // cast lets any object type be added.
                    ItemType itemType = ItemType.fromId(linkItem.getType());
                    if (itemType != null) {
                        DataFormat.NoticeFormatter formatter = (DataFormat.NoticeFormatter) itemType.getHolderClass().newInstance();
                        ((List) adapter.getItems()).add(formatter.formatData(linkItem));
                    }
                } catch (Exception e) {
                    // Any exception while converting one link is logged, and the loop goes on with
                    // the next link.
                    AppLog.error("------------", "转换数据失败", e);
                }
            }
        }
        // The end-text row is always appended last, after all other rows.
        adapter.getItems().add(new EndTextBean(getString(R.string.shopping_in_the_end__)));
        adapter.notifyDataSetChanged();
        // The spinner is stopped only after the list has been rebuilt and the adapter notified.
        refreshLayout.setRefreshing(false);
    }

    public void onHomeDataLoaded(HomePageResponse data) {

    }
}
