/*
 * Shows a goods detail page in a WebView with JavaScript enabled and keeps link navigation inside
 * that view. The URL can be set before or after the view exists. setUrl stores it and loads it at
 * once if the WebView is ready, and onViewCreated loads whatever was stored.
 */
package com.zalberia.yunyoupayment.fragmen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalberia.yunyoupayment.R;

public class GoodsDetailsDetailsFragment extends Fragment {

    private WebView webView;

    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_details_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.fragment_goods_details_details_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this WebView instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }

        });
        webView.loadUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
        // Before onViewCreated, webView is null, so only the field is set here and the page loads
        // in onViewCreated.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
