/*
 * Handles clicks from the leader list view holders: each listener method either opens a detail
 * screen or, for a sign action, sends a group-set request and refreshes the list. The activity
 * supplies the context for navigation and the current user's group id. The adapter is used only to
 * redraw rows after a successful request. A single instance can serve all four holder types
 * because it implements every listener interface.
 */
package com.zalberia.yunyoupayment.handler;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.GroupSetRequest;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.yunyoupayment.activity.GoodsDetailsActivity;
import com.zalberia.yunyoupayment.activity.ScenicPayActivity;
import com.zalberia.yunyoupayment.activity.ShopDetailsActivity;
import com.zalberia.yunyoupayment.adapter.bean.LeaderAggregateBean;
import com.zalberia.yunyoupayment.adapter.bean.LeaderBusinessBean;
import com.zalberia.yunyoupayment.adapter.bean.LeaderCommodityBean;
import com.zalberia.yunyoupayment.adapter.bean.LeaderToiletBean;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderAggregateHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderBusinessHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderCommodityHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderToiletHolder;

/**
 * Item 列表点击事件统一代码
 */
public class ItemClickHandler implements LeaderAggregateHolder.LeaderAggregateListener,
        LeaderBusinessHolder.LeaderBusinessListener, LeaderCommodityHolder.LeaderCommodityListener,
        LeaderToiletHolder.LeaderToiletListener {

    /**
     * Serves as the Context for starting screens and sending requests, and as the source of the
     * logged-in user's group id.
     */
    private BaseActivity activity;
    /**
     * Needed only so that a successful sign can redraw the list; its data is never read here.
     */
    private BaseRecyclerAdapter presenter;

    public ItemClickHandler(BaseActivity activity, BaseRecyclerAdapter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onSignClick(final LeaderAggregateBean leaderCommodityBean) {
        GroupSetRequest request = new GroupSetRequest();
        // Pairs the user's group with the clicked set id. getUserInfo() must return a user here,
        // since a null value would throw before any request is built.
        request.setGroupId(activity.getApp().getUserInfo().getGroupId());
        request.setSetId(leaderCommodityBean.getId());
        RequestBuilder.with(activity).setRequest(request).callback(new ResponseCallback() {
            // The bean is marked signed only after the server reports success, then presenter.notifyDataSetChanged()
            // is called.
            @Override
            public void onSuccess(Object data) {
                leaderCommodityBean.setSigned(true);
                presenter.notifyDataSetChanged();
            }

            // doBack and onError leave the bean untouched, so a failed request keeps the row
            // unsigned and nothing is redrawn.
            @Override
            public void doBack(Object data) {
            }

            @Override
            public boolean onError(ErrorInfo error, Object operType) {
                return false;
            }
        }).responseType(ApiResponse.class).send(ApiPaths.GROUP_SET_URL);
    }

    @Override
    public void onCommodityClick(LeaderCommodityBean leaderCommodityBean) {
        // isGoods() picks the destination: goods open the product detail screen, and everything
        // else opens the scenic payment screen. Both receive the same id.
        if (leaderCommodityBean.isGoods()) {
            // 商品详情界面
            GoodsDetailsActivity.start(activity, leaderCommodityBean.getId());
        } else {
            ScenicPayActivity.start(activity, leaderCommodityBean.getId());
        }
    }

    @Override
    public void onBusinessClick(LeaderBusinessBean leaderBusinessBean) {
        // Only shopping-mall items can open a native screen; the four content types all open the
        // web view in share mode with the item id. Enum values not listed do nothing on click.
        switch (leaderBusinessBean.getType()) {
            case SHOPPING_MALL:
                // A mall flagged as a web page opens in the web view instead of the native shop
                // detail screen.
                if (leaderBusinessBean.isWebPage()) {
                    WebViewActivity.start(activity, leaderBusinessBean.getId(), WebViewActivity.WebViewMode.SHARE);
                } else {
                    ShopDetailsActivity.start(activity, leaderBusinessBean.getId());
                }
                break;
            case SCENIC_SPOT:
            case INFORMATION_STRATEGY_ETC:
            case BRAND:
            case RESTAURANT:
                WebViewActivity.start(activity, leaderBusinessBean.getId(), WebViewActivity.WebViewMode.SHARE);
                break;
        }
    }

    @Override
    public void onToiletClick(LeaderToiletBean leaderToiletBean) {
        // The toilet id goes straight to the web view in share mode, with no native screen.
        WebViewActivity.start(activity, leaderToiletBean.getId(), WebViewActivity.WebViewMode.SHARE);
    }
}
