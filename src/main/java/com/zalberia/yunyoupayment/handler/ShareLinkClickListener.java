/*
 * Opens the stored url in the web view in share mode when the view is clicked, using the clicked
 * view's context to start it.
 */
package com.zalberia.yunyoupayment.handler;

import android.view.View;

import com.zalberia.common.activity.WebViewActivity;

/**
 * 分享链接点击处理
 */
public class ShareLinkClickListener implements View.OnClickListener {

    private String url;

    public ShareLinkClickListener(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.start(view.getContext(), url, WebViewActivity.WebViewMode.SHARE);
    }
}
