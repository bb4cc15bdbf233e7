/*
 * Shows one commodity. The id from the launching intent drives a detail request, and its response
 * fills a WebView with the description page and a RecyclerView with selectable rows. The header
 * radio group switches which of the two views is visible. All choices collect in one shared
 * CommodityBean; the buy button's state is recomputed from it, and the buy click hands it on to
 * the order review screen. Buying first needs a passport number on the application's user info.
 * When that number is empty, a PassportDialog asks for one and the answer is sent to the server,
 * with the reply handled by SetPassportCallback.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberia.common.ActivityClickListener;
import com.zalberia.common.JavascriptBridge;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.util.CommonWebViewClient;
import com.zalberia.common.util.GoodsTypeUtil;
import com.zalberia.common.view.PassportDialog;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.CommodityBean;
import com.zalberia.http.bean.GoodsTypeSelectBean;
import com.zalberia.api.request.GoodsDetailRequest;
import com.zalberia.http.request.SetPassportRequest;
import com.zalberia.http.response.GoodsDescResponse;
import com.zalberia.http.response.SetPassportResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.CommodityAdapter;
import com.zalberia.yunyoupayment.callback.SetPassportCallback;
import com.zalberia.yunyoupayment.dialog.PassportWindow;
import com.zalberia.yunyoupayment.view.ColorSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示商品的所有信息
 */
public class CommodityDetailsActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, PassportDialog.PassportDialogListener, ResponseListener2, PassportWindow.PassportCallback {
    private RecyclerView recycler;
    private WebView webView;
    private RelativeLayout shopLayout, collectionLayout;
    private TextView collectionImage, buyButton;
    private RadioGroup headGroup;

    private CommodityAdapter adapter;
    /**
     * A single CommodityBean is shared by this screen, the adapter and the passport callback. It
     * is created in onCreate before any request is sent, so onSuccess and the click handlers
     * always have a bean to write into.
     */
    private CommodityBean commodity;
    /**
     * Both lists are rebuilt on every successful detail response. Only specList's size, not the
     * list itself, is handed to the adapter.
     */
    private List<GoodsTypeSelectBean> typeList, specList;
    /**
     * shopId comes from the detail response and stays null until that response arrives, so a shop
     * click before then passes null. passport and userName keep the last input from the dialog.
     */
    private String shopId, passport, userName;

    @Override
    public final void onSuccess(Object response) {
        // The cast relies on responseClass being set to GoodsDescResponse when the request is
        // built in onCreate.
        GoodsDescResponse goodsDesc = (GoodsDescResponse) response;
        webView.loadUrl(goodsDesc.getContextURL());
        shopId = goodsDesc.getShopId();
        commodity.setShopId(shopId);
        commodity.setIsDestine(goodsDesc.getIsDestine());
        // Stock is taken from the first specification only. With a null or empty specification
        // list, the bean keeps whatever stock value it already holds.
        if (goodsDesc.getSpecificationList() != null && goodsDesc.getSpecificationList().size() != 0) {
            commodity.setStock(goodsDesc.getSpecificationList().get(0).getNum());
        }

        specList = new ArrayList<>();
        typeList = new ArrayList<>();

        // Spec and type rows go in first, so the buy-type and quantity rows added below always
        // come after them.
        GoodsTypeUtil.fillTypeLists(goodsDesc, specList, typeList);

        // 设置购买方式
        GoodsTypeSelectBean buyTypeTitle = new GoodsTypeSelectBean();
        buyTypeTitle.setType(0);
        buyTypeTitle.setLabelType(getString(R.string.buy_type));
        // 记录标题之后的位置，第一个购买方式选项默认选中
        int titleNO = -1;
        // The title row is added only when at least one of the three flags is 1, so it never
        // appears without an option below it.
        if (1 == goodsDesc.getIsSinceMention() || 1 == goodsDesc.getIsInstead() || 1 == goodsDesc.getIsMail()) {
            typeList.add(buyTypeTitle);
            titleNO = typeList.size();
        }
        // Buy type 1 (pickup). If it is the first option present, it also becomes the default buy
        // type in the bean.
        if (1 == goodsDesc.getIsSinceMention()) {
            GoodsTypeSelectBean st = new GoodsTypeSelectBean();
            st.setType(3);
            st.setLabelType(getString(R.string.buy_type));
            st.setLabel(getString(R.string.since));
            st.setBuyType(1);
            st.setClick(true);
            if (typeList.size() == titleNO) {
                st.setCheck(true);
                commodity.setBuyType(1);
            }
            typeList.add(st);
        }
        // Buy type 2 is checked by default only when pickup was not offered.
        if (1 == goodsDesc.getIsInstead()) {
            GoodsTypeSelectBean gt = new GoodsTypeSelectBean();
            gt.setType(3);
            gt.setLabelType(getString(R.string.buy_type));
            gt.setLabel(getString(R.string.delivery_of_goods));
            gt.setBuyType(2);
            gt.setClick(true);
            if (typeList.size() == titleNO) {
                gt.setCheck(true);
                commodity.setBuyType(2);
            }
            typeList.add(gt);
        }
        // Buy type 3 is checked only when it is the sole option. In that case refreshBuyButton
        // disables the button, because it treats buy type 3 as not purchasable.
        if (1 == goodsDesc.getIsMail()) {
            GoodsTypeSelectBean mt = new GoodsTypeSelectBean();
            mt.setType(3);
            mt.setLabelType(getString(R.string.buy_type));
            mt.setLabel(getString(R.string.direct_mail));
            mt.setBuyType(3);
            mt.setClick(true);
            if (typeList.size() == titleNO) {
                mt.setCheck(true);
                commodity.setBuyType(3);
            }
            typeList.add(mt);
        }

        // 设置数量选中
        GoodsTypeSelectBean numType = new GoodsTypeSelectBean();
        numType.setLabelType("");
        numType.setType(2);
        numType.setNum(1);
        typeList.add(numType);

        // 列表加载完成后设置 recycler 的 adapter
        adapter = new CommodityAdapter(this, goodsDesc, typeList, specList.size(), commodity, this);
        recycler.setAdapter(adapter);

        // The button depends on stock, isDestine and buyType, all of which are set above, so it is
        // refreshed last.
        refreshBuyButton();
    }

    @Override
    public final void onRequestFailed(Object obj) {

    }

    /**
     * 跳转到商品详情页面
     *
     * @param commodityId 商品id
     */
    public static void start(BaseActivity activity, String commodityId) {
        // The id travels as the "commodityId" extra, which onCreate reads back for the detail
        // request.
        Intent intent = new Intent(activity, CommodityDetailsActivity.class);
        intent.putExtra("commodityId", commodityId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);

        // The bean is created before the request is sent, so the response handler and the clicks
        // never find it null.
        commodity = new CommodityBean();

        // 初始化视图
        headGroup = (RadioGroup) findViewById(R.id.head_commodity_group);
        headGroup.setOnCheckedChangeListener(this);

        recycler = (RecyclerView) findViewById(R.id.activity_commodity_details_recycler);
        webView = (WebView) findViewById(R.id.activity_commodity_details_webView);

        shopLayout = (RelativeLayout) findViewById(R.id.activity_commodity_details_shop);
        collectionLayout = (RelativeLayout) findViewById(R.id.activity_commodity_details_collection);
        collectionImage = (TextView) findViewById(R.id.activity_commodity_details_collection_image);
        buyButton = (TextView) findViewById(R.id.activity_commodity_details_buy);

        // The buy button's listener is wrapped in ActivityClickListener, with this activity as the
        // inner listener. The shop and collection layouts use this activity directly.
        buyButton.setOnClickListener(new ActivityClickListener(this, this));
        shopLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);

        // 设置webview的属性
        webView.setWebViewClient(new CommonWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Script on the page loaded from getContextURL reaches JavascriptBridge under the name
        // "YunYou", so that name must stay in step with the page.
        webView.addJavascriptInterface(new JavascriptBridge(this), "YunYou");

        // 初始化 recycler 的属性
        recycler.addItemDecoration(new ColorSpacingDecoration(Color.parseColor("#f7f7f7"), 10, 0, 0));
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // The commodity id from start() is the only input to the detail request; the response
        // arrives in onSuccess.
        GoodsDetailRequest gdr = new GoodsDetailRequest();
        gdr.setCommodityId(getIntent().getStringExtra("commodityId"));

        // 获取商品详情
        RequestBuilder builder = RequestBuilder.with(this);
        builder.listener = this;
        builder.showLoading = true;
        builder.responseClass = GoodsDescResponse.class;
        builder.request = gdr;
        builder.send("https://api.service.example/v1/rest/goodsRestController/getGoodsInfoBy", FastJsonRequest.class);

        // This runs after send is called, but the response is delivered later, so num is already
        // 1 when onSuccess builds the quantity row.
        commodity.setNum(1);
    }

    // 注册头部选项改变监听
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The left tab shows the selectable rows and the right tab shows the description page. Any
        // other id leaves visibility unchanged.
        if (checkedId == R.id.head_commodity_group_left) {
            webView.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.head_commodity_group_right) {
            webView.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    // 响应点击事件
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_commodity_details_shop) {    // 跳转店铺专页
            ShopPageActivity.launch(this, shopId);
        } else if (v.getId() == R.id.activity_commodity_details_collection) {    // 商品收藏

        } else if (v.getId() == R.id.activity_commodity_details_buy) {
            // An empty or null passport number on the stored user info blocks buying and opens the
            // dialog. The dialog's input comes back in onPassportInput.
            if (TextUtils.isEmpty(((BaseApplication) getApplication()).getUserInfo().getPassportNo())) {
                new PassportDialog(this, this).show();

            } else {
                // 处理购买
                OrderReviewActivity.start(this, commodity.getBuyType(), commodity.getStock() > 0, commodity.getNum(), commodity.getGoodsSonId(), commodity.getGoodsId(), commodity.getShopId(), commodity.getIsDestine());
                String buy_way = "购买方式:" + commodity.getBuyType() + "   shopid：" + commodity.getGoodsSonId() + "   goodsid:" + commodity.getGoodsId() + "   数量:" + commodity.getNum() + "  库存:" + commodity.getStock();

            }
        }
    }

    // 根据库存和购买方式刷新购买按钮
    @Override
    public final void refreshBuyButton() {
        // The order of checks matters: buy type 3 disables the button even when there is stock.
        // Examples: stock 0 with isDestine 0 gives the grey disabled state; stock 0 with isDestine
        // 1 gives reserve; stock 5 with buy type 1 gives buy now.
        if ((commodity.getStock() == 0 && commodity.getIsDestine() == 0) || commodity.getBuyType() == 3) {
            buyButton.setText("无法购买");
            buyButton.setBackgroundColor(Color.parseColor("#979797"));
            buyButton.setEnabled(false);
        } else if (commodity.getStock() == 0 && commodity.getIsDestine() == 1) {
            buyButton.setText("立即预定");
            buyButton.setBackgroundColor(Color.parseColor("#f059a4"));
            buyButton.setEnabled(true);
        } else {
            buyButton.setText("立即购买");
            buyButton.setBackgroundColor(Color.parseColor("#54c89e"));
            buyButton.setEnabled(true);
        }
    }

    /**
     * Keeps the dialog input and sends it to the server. The reply goes to SetPassportCallback,
     * which is given the bean and both values, rather than to this activity's onSuccess.
     */
    @Override
    public final void onPassportInput(String passport, String name) {
        this.passport = passport;
        this.userName = name;

        SetPassportRequest spr = new SetPassportRequest();
        spr.setUserName(name);
        spr.setPassport(passport);
        RequestBuilder builder = RequestBuilder.with(this);
        builder.listener = new SetPassportCallback(this, commodity, passport, name);
        builder.request = spr;
        builder.responseClass = SetPassportResponse.class;
        builder.showLoading = true;
        builder.send("https://api.service.example/v1/rest/payment/setPassport", FastJsonRequest.class);
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }
}
