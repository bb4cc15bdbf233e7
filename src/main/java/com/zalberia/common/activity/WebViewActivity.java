package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;

/**
 * Shows a web page. In SHARE mode the header carries a button that shares the page's address.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    public enum WebViewMode {
        NO, SHARE
    }

    private String url;

    /**
     * The page's own title is shown.
     */
    public static void start(Context context, String url, WebViewMode mode) {
        start(context, null, url, mode);
    }

    /**
     * A null title shows the page's own title. A url that does not start with "http" is a path
     * on the app's server (ApiPaths), or the id of an article there (an attraction, shop, toilet...).
     */
    public static void start(Context context, String title, String url, WebViewMode mode) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", RequestBuilder.toUrl(url.startsWith("http") || url.startsWith("/") ? url : "/web/" + url + ".html"));
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        url = getIntent().getStringExtra("url");
        final String title = getIntent().getStringExtra("title");
        setTitle(title);

        TextView shareView = (TextView) findViewById(R.id.head_right_textView);
        if (getIntent().getSerializableExtra("mode") == WebViewMode.SHARE) {
            shareView.setText(R.string.share);
            shareView.setOnClickListener(this);
        } else {
            shareView.setVisibility(View.GONE);
        }

        WebView webView = (WebView) findViewById(R.id.activity_web_view_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    setTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
