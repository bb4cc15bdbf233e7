/*
 * Shop page with two tabs chosen by a RadioGroup: a WebView with the shop introduction, and a
 * paged goods list. onCreate requests the shop details, whose reply fills the name, logo and
 * introduction in onSuccess. It then builds goodsRequest and checks the goods tab; that tab
 * creates the goods adapter and loader the first time and starts the first load. The sort and
 * stock check boxes change fields of the shared goodsRequest and reload through the same loader. A
 * search action opens StoreSearchActivity for this shop.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalberia.common.util.CommonWebViewClient;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.GoodsListRequest;
import com.zalberia.http.request.ShopDetailsRequest;
import com.zalberia.http.response.GoodListResponse;
import com.zalberia.http.response.ShopDetailsResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.GoodsAdapter;
import com.zalberia.yunyoupayment.view.ColorSpacingDecoration;

public class ShopPageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener, ResponseListener2 {

    private ImageView shopLogo;
    private EditText searchEdit;
    private TextView shopNameView, engNameView;
    private WebView introWebView;
    private LinearLayout commodityLayout;
    private RadioGroup classGroup;
    private CheckBox allCheck, numberCheck, judgeCheck;
    private RecyclerView goodsRecycler;
    private LoadMoreAdapter goodsAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * False until the details reply carries a non-empty introduction; it decides whether the shop
     * tab shows the WebView or the "expect" placeholder.
     */
    private boolean hasIntroduction = false;
    /**
     * One request object shared with goodsLoader, so each reload sends the current sort and stock
     * settings.
     */
    private GoodsListRequest goodsRequest;
    /**
     * Null until the goods tab is first checked.
     */
    private ListRequestLoader goodsLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_page);
        shopLogo = (ImageView) findViewById(R.id.activity_shop_page_image);
        searchEdit = (EditText) findViewById(R.id.head_search);
        searchEdit.setOnEditorActionListener(this);
        shopNameView = (TextView) findViewById(R.id.activity_shop_page_name);
        engNameView = (TextView) findViewById(R.id.activity_shop_page_eng_name);
        introWebView = (WebView) findViewById(R.id.activity_shop_page_webview);
        commodityLayout = (LinearLayout) findViewById(R.id.activity_shop_page_commodity_layout);
        classGroup = (RadioGroup) findViewById(R.id.activity_shop_page_group_class);
        allCheck = (CheckBox) findViewById(R.id.activity_shop_page_all);
        numberCheck = (CheckBox) findViewById(R.id.activity_shop_page_number);
        judgeCheck = (CheckBox) findViewById(R.id.activity_shop_page_judge);
        goodsRecycler = (RecyclerView) findViewById(R.id.activity_shop_page_recycler);
        numberCheck.setOnCheckedChangeListener(this);
        allCheck.setOnCheckedChangeListener(this);
        judgeCheck.setOnCheckedChangeListener(this);
        classGroup.setOnCheckedChangeListener(this);
        // This fires the listener, which returns at once because the box is not pressed, so no
        // load runs before goodsLoader exists.
        allCheck.setChecked(true);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsRecycler.addItemDecoration(new ColorSpacingDecoration(Color.parseColor("#f7f7f7"), 10, 10, 10));
        introWebView.setWebViewClient(new CommonWebViewClient());
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_shop_page_swipe);
        refreshLayout.setColorSchemeResources(R.color.style);

        ShopDetailsRequest request = new ShopDetailsRequest();
        request.setShopId(getIntent().getStringExtra("shopId"));
        RequestBuilder requestBuilder = RequestBuilder.with(this);
        requestBuilder.showLoading = false;
        requestBuilder.listener = this;
        requestBuilder.request = request;
        requestBuilder.responseClass = ShopDetailsResponse.class;
        // The loading dialog is turned off; the reply is handled in onSuccess.
        requestBuilder.send("https://api.payservice.example/v1/rest/storeRestController/getStoreInfo", FastJsonRequest.class);
        goodsRequest = new GoodsListRequest();
        goodsRequest.setShopId(getIntent().getStringExtra("shopId"));
        // The defaults, stock flag 0, empty keyword and sort 1, match allCheck being checked,
        // which maps to sort 1.
        goodsRequest.setIsStock(0);
        goodsRequest.setKeyword("");
        goodsRequest.setSort(1);
        // Must come after goodsRequest is built, since the tab handler hands that request to the
        // new loader.
        classGroup.check(R.id.activity_shop_page_commodity);
    }

    public static void launch(BaseActivity context, String shopId) {
        Intent intent = new Intent(context, ShopPageActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The shop tab shows the WebView only if an introduction has arrived, otherwise the
        // placeholder, and always hides the goods layout.
        if (checkedId == R.id.activity_shop_page_shop) {
            if (hasIntroduction) {
                introWebView.setVisibility(View.VISIBLE);
                findViewById(R.id.expect).setVisibility(View.GONE);
            } else
                findViewById(R.id.expect).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_shop_page_commodity_layout).setVisibility(View.GONE);
        } else if (checkedId == R.id.activity_shop_page_commodity) {
            introWebView.setVisibility(View.GONE);
            findViewById(R.id.expect).setVisibility(View.GONE);
            commodityLayout.setVisibility(View.VISIBLE);
            // The adapter and loader are created once; switching back to this tab later only shows
            // the layout, without reloading.
            if (goodsAdapter == null) {
                goodsAdapter = new LoadMoreAdapter<>(new GoodsAdapter(this, false));
                goodsRecycler.setAdapter(goodsAdapter);
                goodsLoader = new ListRequestLoader(this, refreshLayout, goodsAdapter, goodsRequest, GoodListResponse.class, "https://api.payservice.example/v1/rest/goodsRestController/getGoodsListBy");
                goodsLoader.load();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user taps count. The setChecked calls below fire this listener again for the other
        // box, and the check stops that call from changing the sort or starting a second load.
        if (!buttonView.isPressed())
            return;
        if (buttonView.getId() == R.id.activity_shop_page_all) {
            numberCheck.setChecked(false);
            // The two sort boxes exclude each other. The "all" box maps to sort 1 when checked and
            // 2 when unchecked; the "number" box maps to 3 and 4. For example, tapping "number" on
            // clears "all" and reloads with sort 3.
            goodsRequest.setSort(isChecked ? 1 : 2);
        } else if (buttonView.getId() == R.id.activity_shop_page_number) {
            allCheck.setChecked(false);
            goodsRequest.setSort(isChecked ? 3 : 4);
        } else if (buttonView.getId() == R.id.activity_shop_page_judge) {
            // The stock filter is independent of the sort: checked sends 1, unchecked sends 0.
            goodsRequest.setIsStock(isChecked ? 1 : 0);
        }
        // goodsLoader is already set here, because onCreate checks the goods tab before any tap
        // can reach this handler.
        goodsLoader.load();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A blank query is ignored; the action is reported as handled either way.
        if (!TextUtils.isEmpty(v.getText().toString().trim())) {
            StoreSearchActivity.start(this, getIntent().getStringExtra("shopId"), v.getText().toString());
        }
        return true;
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }

    @Override
    public final void onSuccess(Object response) {
        ShopDetailsResponse details = (ShopDetailsResponse) response;
        // The introduction string is loaded as a URL before hasIntroduction is computed from it.
        introWebView.loadUrl(details.getShopIntroduction());
        hasIntroduction = !TextUtils.isEmpty(details.getShopIntroduction());
        // If the shop tab is already showing when the details arrive, the handler is run again to
        // swap the placeholder for the WebView.
        if (classGroup.getCheckedRadioButtonId() == R.id.activity_shop_page_shop)
            onCheckedChanged(classGroup, R.id.activity_shop_page_shop);
        shopNameView.setText(details.getShopName());
        // The same default drawable is shown while the logo loads and if loading fails.
        ImageLoader.with(this).load(details.getShopLogo()).placeholder(R.drawable.default_shop_head).error(R.drawable.default_shop_head).into(shopLogo);
    }

    @Override
    public final void onRequestFailed(Object response) {
    }
}
