/*
 * Answers the four tip entries of the in-preparation holder by opening a fixed page from ApiPaths
 * in the web view. Each call passes null as the second argument and WebViewMode.NO, unlike the
 * share-mode opens used by the other handlers. The activity serves only as the context for
 * starting the screen.
 */
package com.zalberia.yunyoupayment.handler;

import android.support.v4.app.FragmentActivity;

import com.zalberia.api.ApiPaths;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.yunyoupayment.adapter.viewholder.InPreparationHolder;

/**
 * 网络连接点击处理器
 */
public class WebLinkHandler implements InPreparationHolder.InPreparationListener {

    private FragmentActivity activity;

    public WebLinkHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTravelTendernessClick() {
        WebViewActivity.start(activity, null, ApiPaths.TRAVEL_TIPS_URL, WebViewActivity.WebViewMode.NO);
    }

    @Override
    public void onPrepareItemsClick() {
        WebViewActivity.start(activity, null, ApiPaths.PREPARE_ITEMS_URL, WebViewActivity.WebViewMode.NO);
    }

    @Override
    public void onLocalWeatherClick() {
        WebViewActivity.start(activity, null, ApiPaths.LOCAL_WEATHER_URL, WebViewActivity.WebViewMode.NO);
    }

    @Override
    public void onSecurityTipsClick() {
        WebViewActivity.start(activity, null, ApiPaths.SECURITY_TIPS_URL, WebViewActivity.WebViewMode.NO);
    }
}
