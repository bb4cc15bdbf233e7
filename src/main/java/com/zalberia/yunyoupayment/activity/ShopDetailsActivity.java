/*
 * Shop page with a header, a trade-mode notice, a two-column paged product grid with filters, and
 * a web tab showing the merchant's details. A single ShopSearchRequest is shared by all of it: the
 * paged goods loader, the shop-details request and the group-buying status request all send it.
 * The filter checkboxes and the category picker edit that request before reloading, and the search
 * box hands it on to a separate list. The loader's load() also re-fetches shop details and group
 * status, so every reload refreshes the header. The notice needs both shopInfo and groupStatus,
 * which come from separate requests in either order, so each arrival calls updateTradeMode, and
 * the notice renders only once both are present.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.view.widget.FoldLayout;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.ClassificationRequest;
import com.zalberia.api.request.ShopSearchRequest;
import com.zalberia.api.response.CommodityListResponse;
import com.zalberia.api.response.GroupBuyingStatus;
import com.zalberia.api.response.ShopInfo;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.common.utils.SearchInputListener;
import com.zalberia.common.utils.TagStyler;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.adapter.viewholder.GoodsItemHolder;
import com.zalberia.yunyoupayment.adapter.bean.GoodsBean;

@TrackPage(pageName = "2.2")
public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener, ResponseCallback, SearchInputListener.SearchCallback, GoodsItemHolder.GoodsItemListener {

    /**
     * The shop id travels under "id" and is read back at the start of onCreate.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, ShopDetailsActivity.class);
        intent.putExtra("id", shopId);
        context.startActivity(intent);
    }

    private FoldLayout foldLayout;
    private EditText searchEditText;
    private TextView classificationTextView;
    private ImageView storeIconImageView;
    private TextView shopNameTextView;
    private TextView buyInAdvanceTextView;
    private TextView sinceTextView;
    private TextView directMailTextView;
    private TextView introduceTextView;
    private TextView contentTextView;
    private WebView webView;
    private LinearLayout goodsLinearLayout;
    private RecyclerView goodsRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private RadioGroup radioGroup;
    private CheckBox drawbackGoodsCheckBox;
    private CheckBox selfSupportCheckBox;
    private CheckBox directMailCheckBox;

    /**
     * Holds the product items. It is wrapped in a LoadMoreAdapter and filled by goodsLoader
     * through ListOfGoodsActivity.GoodsListCallback.
     */
    private BaseRecyclerAdapter goodsAdapter;
    private PagedLoader goodsLoader;
    /**
     * Shared request; its shop id, filter flags and classification id are what every load sends.
     */
    private ShopSearchRequest shopRequest;
    private String shopId;
    private TagStyler priceTags;
    /**
     * Set by showShopDetails; null until the first shop-details response.
     */
    private ShopInfo shopInfo;
    /**
     * Set by the group-status callback; null until that response arrives.
     */
    private GroupBuyingStatus groupStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_shop_details);

        foldLayout = (FoldLayout) findViewById(R.id.activity_shop_details_foldLayout);
        foldLayout.setHeadSlid(false);

        searchEditText = (EditText) findViewById(R.id.activity_shop_details_search_editText);
        // The listener routes submitted search text to onSubmit and clearing to onClear.
        new SearchInputListener(this, this, searchEditText, null, null);
        classificationTextView = (TextView) findViewById(R.id.activity_shop_details_classification_textView);
        classificationTextView.setOnClickListener(this);
        storeIconImageView = (ImageView) findViewById(R.id.activity_shop_details_storeIcon_imageView);
        shopNameTextView = (TextView) findViewById(R.id.activity_shop_details_shopName_textView);
        buyInAdvanceTextView = (TextView) findViewById(R.id.activity_shop_details_buyInAdvance_textView);
        sinceTextView = (TextView) findViewById(R.id.activity_shop_details_since_textView);
        directMailTextView = (TextView) findViewById(R.id.activity_shop_details_directMail_textView);
        introduceTextView = (TextView) findViewById(R.id.activity_shop_details_introduce_textView);
        contentTextView = (TextView) findViewById(R.id.activity_shop_details_content_textView);

        // TagStyler gets the name view and the three badge views. showShopDetails later calls
        // apply with the shop's sign, self-support and direct-mail flags.
        priceTags = new TagStyler(shopNameTextView, buyInAdvanceTextView, sinceTextView, directMailTextView);

        webView = (WebView) findViewById(R.id.activity_shop_details_webView);
        // Links tapped in the merchant page load inside this WebView instead of leaving the app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // All three filter flags start at 0, matching the unchecked boxes below.
        shopRequest = new ShopSearchRequest();
        shopRequest.setShopId(shopId);
        shopRequest.setDirectMail(0);
        shopRequest.setSelfSupport(0);
        shopRequest.setTax(0);
        goodsLinearLayout = (LinearLayout) findViewById(R.id.activity_shop_details_goods_linearLayout);
        goodsRecyclerView = (RecyclerView) findViewById(R.id.activity_shop_details_recyclerView);
        drawbackGoodsCheckBox = (CheckBox) findViewById(R.id.goods_type_drawbackGoods_checkBox);
        selfSupportCheckBox = (CheckBox) findViewById(R.id.goods_type_toTheGoods_checkBox);
        directMailCheckBox = (CheckBox) findViewById(R.id.goods_type_directMailGoods_checkBox);
        // Unchecked before the listeners are attached, so these calls cannot trigger a reload.
        drawbackGoodsCheckBox.setChecked(false);
        selfSupportCheckBox.setChecked(false);
        directMailCheckBox.setChecked(false);

        drawbackGoodsCheckBox.setOnCheckedChangeListener(this);
        selfSupportCheckBox.setOnCheckedChangeListener(this);
        directMailCheckBox.setOnCheckedChangeListener(this);

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_shop_details_swipeRefreshLayout);
        goodsAdapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{GoodsItemHolder.class};
            }
        };
        goodsAdapter.setListener(this);
        // Two products per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        goodsRecyclerView.setLayoutManager(gridLayoutManager);
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(goodsAdapter);
        goodsRecyclerView.setAdapter(loadMoreAdapter);
        // The loader pages through SHOP_GOODS_LIST with shopRequest. load() is overridden so the
        // header requests go out alongside each goods reload.
        goodsLoader = new PagedLoader(this, swipeRefreshLayout, loadMoreAdapter, shopRequest, CommodityListResponse.class, ApiPaths.SHOP_GOODS_LIST) {
            @Override
            public void load() {
                // super.load() issues the goods request. The two requests after it reuse the same
                // shopRequest with their loading indicators off.
                super.load();
                RequestBuilder.with(ShopDetailsActivity.this)
                        .setRequest(shopRequest)
                        .responseType(ShopInfo.class)
                        .callback(ShopDetailsActivity.this)
                        .setShowLoading(false)
                        .send(ApiPaths.SHOP_DETAILS);
                // Group-status callback: a successful result is stored and the notice is retried.
                // Empty results and errors leave groupStatus unchanged.
                RequestBuilder.with(ShopDetailsActivity.this)
                        .setRequest(shopRequest)
                        .responseType(GroupBuyingStatus.class)
                        .callback(new ResponseCallback() {
                            @Override
                            public void doBack(Object data) {
                                onEmptyResult((GroupBuyingStatus) data);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                showGroupStatus((GroupBuyingStatus) data);
                            }

                            public void showGroupStatus(GroupBuyingStatus data) {
                                groupStatus = data;
                                updateTradeMode();
                            }

                            public void onEmptyResult(GroupBuyingStatus data) {
                            }

                            @Override
                            public boolean onError(ErrorInfo errorInfo, Object data) {
                                return false;
                            }
                        })
                        .setShowLoading(false)
                        .send(ApiPaths.SHOP_GROUP_STATUS);
            }
        };
        goodsLoader.setListener(new ListOfGoodsActivity.GoodsListCallback(this, goodsAdapter));
        // The first load runs here, before the tab and WebView setup below. The detail page itself
        // is loaded only when the shop-details response arrives.
        goodsLoader.load();
        radioGroup = (RadioGroup) findViewById(R.id.activity_shop_details_radioGroup);
        // The listener is attached before the default tab is checked, so checking it can drive the
        // tab visibility logic below.
        radioGroup.setOnCheckedChangeListener(this);
        RadioButton defaultRadioButton = (RadioButton) findViewById(R.id.activity_shop_details_allGoods_radioButton);
        defaultRadioButton.setChecked(true);
        ClassificationRequest classificationRequest = new ClassificationRequest();
        classificationRequest.setShopId(shopId);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.activity_shop_details_merchantDetails_radioButton) {
            webView.setVisibility(View.VISIBLE);
            goodsLinearLayout.setVisibility(View.GONE);
            foldLayout.collapse();
        } else {
            webView.setVisibility(View.GONE);
            goodsLinearLayout.setVisibility(View.VISIBLE);
            if (gridLayoutManager.findFirstVisibleItemPosition() > 0) {
                foldLayout.collapse();
            } else {
                View view = gridLayoutManager.getChildAt(0);
                if (null == view) {
                    foldLayout.expand();
                } else if (view.getTop() >= 0) {
                    foldLayout.expand();
                } else {
                    foldLayout.collapse();
                }
            }
        }
    }

    @Override
    public void onSubmit(String text) {
        // Search opens the separate product list with the shared request, including its current
        // filters, and the typed text; this page's own grid is not filtered by text.
        ListOfGoodsActivity.start(this, shopRequest, text);
    }

    @Override
    public void onClear() {
    }

    /**
     * All three boxes share this handler, so it rebuilds every flag from the current box states
     * rather than from the box that changed. The direct-mail box sets directMail, the to-the-goods
     * box sets selfSupport and the drawback box sets tax, then the goods and header reload.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        shopRequest.setDirectMail(directMailCheckBox.isChecked() ? 1 : 0);
        shopRequest.setSelfSupport(selfSupportCheckBox.isChecked() ? 1 : 0);
        shopRequest.setTax(drawbackGoodsCheckBox.isChecked() ? 1 : 0);
        goodsLoader.load();
    }

    /**
     * Called from both response paths; draws nothing until shopInfo and groupStatus are both set.
     * Both flags at 1 give ALL, only directMail gives DIRECT_MAIL, only selfSupport gives SINCE,
     * and neither stays at the ALL default. The period is "start~end" via formatSlashDate only
     * when both timestamps are nonzero, else empty. A group status of 1 becomes shopState true.
     */
    private void updateTradeMode() {
        if (groupStatus != null && shopInfo != null) {
            DeliveryType deliveryType = DeliveryType.ALL;
            if (shopInfo.getDirectMail() == 1 && shopInfo.getSelfSupport() == 1) {
                deliveryType = DeliveryType.ALL;
            } else if (shopInfo.getDirectMail() == 1) {
                deliveryType = DeliveryType.DIRECT_MAIL;
            } else if (shopInfo.getSelfSupport() == 1) {
                deliveryType = DeliveryType.SINCE;
            }
            showNotice(deliveryType,
                    groupStatus.getGroupStatus() == 1,
                    groupStatus.getStartTime() != 0 && groupStatus.getEndTime() != 0 ? DateUtils.formatSlashDate(groupStatus.getStartTime()) + "~" + DateUtils.formatSlashDate(groupStatus.getEndTime()) : "",
                    shopInfo.getDestinationsLowerLimit(),
                    shopInfo.getTaxLowerLimit(),
                    shopInfo.getShopCurrency());
        }
    }

    /**
     * Chooses which delivery labels show and builds the notice text. directMailException carries
     * the shop's destinations lower limit and drawbackException its tax lower limit. The tax
     * threshold is formatted with formatWithSuffix, the direct-mail threshold with
     * formatWithPrefix, and an exception while formatting an amount drops just that line.
     */
    public void showNotice(DeliveryType deliveryType,
                            boolean shopState,
                           String period,
                           String directMailException,
                           String drawbackException,
                           String currency) {
        switch (deliveryType) {
            // Self-pickup: with group buying on, the expected-store-period sentence comes first
            // when the period is non-empty, then the tax threshold. With group buying off, a
            // no-trip message comes first, then the tax threshold.
            case SINCE:
                sinceTextView.setVisibility(View.VISIBLE);
                directMailTextView.setVisibility(View.GONE);
                if (shopState) {
                    String content = "";
                    if (!TextUtils.isEmpty(period)) {
                        content = getString(R.string.according_to_the_mass_of_time_period_is_expected_to_store_) + period + getString(R.string._the_local_);
                    }
                    try {
                        content += "\n" + getString(R.string.the_tax_threshold_) + MoneyUtils.formatWithSuffix(drawbackException, currency);
                    } catch (Exception e) {
                    }
                    contentTextView.setText(content);
                } else {
                    String content = getString(R.string.you_currently_have_no_trip_to_the_shopping_store);
                    try {
                        content += "\n" + getString(R.string.the_tax_threshold_) + MoneyUtils.formatWithSuffix(drawbackException, currency);
                    } catch (Exception e) {
                    }
                    contentTextView.setText(content);
                }
                break;
            // Direct mail only: the notice is just the direct-mail threshold, and a formatting
            // failure clears the text entirely.
            case DIRECT_MAIL:
                sinceTextView.setVisibility(View.GONE);
                directMailTextView.setVisibility(View.VISIBLE);
                try {
                    contentTextView.setText(getString(R.string.direct_mail_order_needs_full) + MoneyUtils.formatWithPrefix(directMailException, currency));
                } catch (Exception e) {
                    contentTextView.setText("");
                }
                break;
            // Both modes: with group buying on, the text is the period, then the tax threshold,
            // then the direct-mail support line. With it off, the support line is followed by the
            // direct-mail threshold.
            case ALL:
                sinceTextView.setVisibility(View.VISIBLE);
                directMailTextView.setVisibility(View.VISIBLE);
                if (shopState) {
                    String content = "";
                    if (!TextUtils.isEmpty(period)) {
                        content = getString(R.string.according_to_the_mass_of_time_period_is_expected_to_store_) + period + getString(R.string._the_local_) + "\n";
                    }
                    try {
                        content += getString(R.string.the_tax_threshold_) + MoneyUtils.formatWithSuffix(drawbackException, currency) + "\n";
                    } catch (Exception e) {
                    }
                    content += getString(R.string.the_merchant_support_direct_mail__);
                    contentTextView.setText(content);
                } else {
                    String content = getString(R.string.the_merchant_support_direct_mail__);
                    try {
                        content += "\n" + getString(R.string.direct_mail_order_needs_full) + MoneyUtils.formatWithPrefix(directMailException, currency);
                    } catch (Exception e) {
                    }
                    contentTextView.setText(content);
                }
                break;
        }

    }

    /**
     * Only the classification text view uses this listener; the picked id comes back through
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        ShopClassificationActivity.start(this, shopId);
    }

    @Override
    public void onGoodsClick(GoodsBean data) {
        GoodsDetailsActivity.start(this, data.getId());
    }

    /**
     * shopInfo is stored before updateTradeMode runs, so the notice can render now if group status
     * is already present. Each tag flag counts as on only when it equals 1.
     */
    public void showShopDetails(ShopInfo intentShopInfo) {
        this.shopInfo = intentShopInfo;
        introduceTextView.setText(shopInfo.getShopAddress());
        shopNameTextView.setText(shopInfo.getShopName());
        priceTags.apply(shopInfo.getIsSign() == 1, shopInfo.getSelfSupport() == 1, shopInfo.getDirectMail() == 1);
        // The merchant tab's page is loaded only at this point.
        webView.loadUrl(shopInfo.getDetailLink());
        updateTradeMode();
        ImageLoader.with(this).load(intentShopInfo.getShopLogo()).into(storeIconImageView);
    }

    @Override
    public void doBack(Object data) {
        onEmptyResult((ShopInfo) data);
    }

    @Override
    public void onSuccess(Object data) {
        showShopDetails((ShopInfo) data);
    }

    public void onEmptyResult(ShopInfo o) {
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object data) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handleResult passes on only the picker's request code with RESULT_OK. The id, null when
        // the picker's header option was used, replaces the request's classification id, and then
        // goods and header reload.
        ShopClassificationActivity.handleResult(requestCode, resultCode, data, new ShopClassificationActivity.OnIdSelectedListener() {
            @Override
            public void onIdSelected(String id) {
                shopRequest.setClassificationId(id);
                goodsLoader.load();
            }
        });
    }
}
