/*
 * Shows one activity's details in a WebView and lets the user toggle whether it is collected. The
 * start method packs an id, an isHtml flag and a title into the intent. onCreate sets up the
 * WebView, then either loads the id directly as a URL or asks the server for the details. The
 * details response supplies the page URL and the starting collection state, and reveals the header
 * text button. Tapping that button sends a collection request whose response sets the label again.
 * Both responses arrive in the same onSuccess, told apart by type, and share the collected field.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalberia.common.JavascriptBridge;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.util.CommonWebViewClient;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.ActivityDetailsRequest;
import com.zalberia.http.request.CollectionActivityRequest;
import com.zalberia.http.response.ActivityDetailsResponse;
import com.zalberia.http.response.CollectionActivityResponse;
import com.zalberia.yunyoupayment.R;

public class ActivityDetailsActivity extends BaseActivity implements
        View.OnClickListener, ResponseListener2<Object> {

    /**
     * Boxed and unset until the first response arrives. It is set false when the server reports
     * isCollection 1 and true otherwise, and onClick reads it to pick the operation.
     */
    private Boolean collected;
    private WebView webView;
    private TextView rightText;

    public static void start(BaseActivity activity, String activityId,
                             boolean isHtml, String title) {
        Intent intent = new Intent(activity, ActivityDetailsActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("isHtml", isHtml);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_details);
        // An absent or empty title extra falls back to the generic details string.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            setTitle(this.getResources().getString(R.string.details));
        } else {
            setTitle(getIntent().getStringExtra("title"));
        }
        webView = (WebView) findViewById(R.id.activity_activity_details_web);
        rightText = (TextView) findViewById(R.id.head_right_text);
        rightText.setOnClickListener(this);
        // Hidden until a details response arrives, so the toggle can only be tapped once collected
        // has a value; on the isHtml path no details request is made and it stays hidden.
        rightText.setVisibility(View.GONE);
        webView.setWebViewClient(new CommonWebViewClient());
        // Pages loaded in this WebView can call the bridge from JavaScript under the name YunYou.
        webView.addJavascriptInterface(new JavascriptBridge(this), "YunYou");
        /** 先取得设置对象 */
        WebSettings webSettings = webView.getSettings();
        /** 设置可以支持缩放 */
        webSettings.setSupportZoom(true);
        /** 支持JS脚本 */
        webSettings.setJavaScriptEnabled(true);
        /** 设置是否支持多窗口 */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /** 设置出现缩放工具 */
        webSettings.setBuiltInZoomControls(true);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Picks a default zoom by screen density: 240 and the XHIGH and TV constants get FAR, 160
        // gets MEDIUM and 120 gets CLOSE; any other density keeps the WebView default.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        // With isHtml true the activityId extra is itself the URL, and no details request is sent.
        if (getIntent().getBooleanExtra("isHtml", false)) {
            webView.loadUrl(getIntent().getStringExtra("activityId"));
        } else {
            ActivityDetailsRequest request = new ActivityDetailsRequest();
            request.setActivityId(getIntent().getStringExtra("activityId"));
            RequestBuilder builder = RequestBuilder.with(this);
            builder.request = request;
            builder.listener = this;
            builder.responseClass = ActivityDetailsResponse.class;
            builder.send("https://api.service.example/v1/rest/travel/getActivityInfo", FastJsonRequest.class);
        }

    }

    @Override
    public void onClick(View view) {
        CollectionActivityRequest collectionActivityRequest = new CollectionActivityRequest();
        collectionActivityRequest.setActivityId(getIntent().getStringExtra("activityId"));
        // collected true sends operation 0, otherwise 1; for example a details response with
        // isCollection 1 sets collected false, so the next tap sends 1.
        if (collected) {
            collectionActivityRequest.setOperating(0);
        } else {
            collectionActivityRequest.setOperating(1);
        }
        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = collectionActivityRequest;
        builder.listener = this;
        builder.responseClass = CollectionActivityResponse.class;
        builder.send("https://api.service.example/bis/v2/saveActivityById.shtml", FastJsonRequest.class);
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }

    @Override
    public final void onSuccess(Object response) {
        // Only this activity's two requests report here, so anything that is not a details
        // response is cast as a collection response.
        if (response instanceof ActivityDetailsResponse) {
            webView.loadUrl(((ActivityDetailsResponse) response).getUrl());
            rightText.setVisibility(View.VISIBLE);
            // Both branches map isCollection 1 to collected false with the collection label, and
            // any other value to collected true with the cancel label.
            if (1 == ((ActivityDetailsResponse) response).getIsCollection()) {
                collected = false;
                rightText.setText(R.string.collection);
            } else {
                collected = true;
                rightText.setText(R.string.cancel_collection);
            }
        } else {
            // The collection response carries the new state, so the label follows the server's
            // reply rather than being flipped locally.
            if (1 == ((CollectionActivityResponse) response).getIsCollection()) {
                collected = false;
                rightText.setText(R.string.collection);
            } else {
                collected = true;
                rightText.setText(R.string.cancel_collection);
            }
        }
    }

    @Override
    public final void onRequestFailed(Object response) {

    }

}
