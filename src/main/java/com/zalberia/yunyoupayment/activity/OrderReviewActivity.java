/*
 * Previews an order before submitting it. start packs the purchase options into the intent, and
 * onCreate sends a preview request built from those extras. onCreate then finds the views and
 * hides or relabels sections by buy type and the isHad flag. onSuccess fills the views from the
 * preview and records the default address and leader ids, and onActivityResult overwrites those
 * ids with a chooser's selection. onDateSet writes a picked date into the note text. The commit
 * click combines these fields with the intent extras into a submit request, whose response goes to
 * SubmitOrderListener.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.RequestCodes;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.OrderBrowseRequest;
import com.zalberia.http.request.SubmitOrderRequest;
import com.zalberia.http.response.OrderBrowseResponse;
import com.zalberia.http.response.SubmitOrderResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.listener.SubmitOrderListener;

import java.util.Calendar;

/**
 * 订单预览与提交界面
 */
public class OrderReviewActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, ResponseListener2<OrderBrowseResponse> {
    private ImageView shopImage;
    private TextView shopNameText;
    private TextView deliveryMethodText;
    private TextView goodsPriceText;
    private TextView goodsNumText;
    private TextView goodsNameText;
    private ImageView goodsImage;
    private TextView noneLayout;
    private TextView choseLayout;
    private TextView hopeTimeText;
    private TextView hopeNoteText;
    private LinearLayout hopeLeaderTimeLayout;
    private TextView noticeSelfText;
    private LinearLayout noticeLeaderLayout;
    private LinearLayout noticeLayout;
    private LinearLayout leaderLayout;
    private ImageView leaderHeadImage;
    private TextView leaderNameText;
    private TextView leaderPhoneText;
    private LinearLayout addressLayout;
    private TextView addressNameText;
    private TextView addressPhoneText;
    private TextView addressInfoText;
    private TextView moneyText;
    private TextView discountText;
    private TextView couponText;
    private TextView sumText;
    private TextView sumRmbText;

    private int buyType;//购买方式

    /**
     * Address id sent with the submit request; it stays null until the preview supplies a default
     * address with an id or the address chooser returns one.
     */
    private String addressId;
    /**
     * Leader id sent with the submit request; it is filled the same way as addressId, from the
     * preview's default leader or the leader chooser.
     */
    private String leaderId;

    /**
     * isScheduled is stored under the isDestine key, which the commit handler reads back. isHad
     * only selects between layout variants within each buy type in onCreate.
     */
    public static void start(Context context, int buyType, boolean isHad, int num, String specificationId, String commodityId, String shopId, int isScheduled) {
        Intent intent = new Intent(context, OrderReviewActivity.class);
        intent.putExtra("type", buyType);
        intent.putExtra("isHad", isHad);

        intent.putExtra("num", num);
        intent.putExtra("specificationId", specificationId);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("shopId", shopId);
        intent.putExtra("isDestine", isScheduled);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_review_layout);
        setTitle(getString(R.string.order_review));

        //订单预览
        OrderBrowseRequest request = new OrderBrowseRequest();
        // Missing type and num extras default to 0 for the preview. The layout code below uses -1
        // for the type, and the submit request uses 1 for num.
        request.setBuyType(getIntent().getIntExtra("type", 0));
        request.setSpecificationId(getIntent().getStringExtra("specificationId"));
        request.setNum(getIntent().getIntExtra("num", 0));
        request.setCommodityId(getIntent().getStringExtra("commodityId"));
        RequestBuilder builder = RequestBuilder.with(this);
        // This activity is the preview listener, so the response arrives in onSuccess,
        // onRequestFailed or onError.
        builder.listener = this;
        builder.responseClass = OrderBrowseResponse.class;
        builder.request = request;
        builder.showLoading = true;
        builder.send("https://api.example/v1/rest/order/previewOrder", FastJsonRequest.class);


        shopImage = (ImageView) findViewById(R.id.activity_order_review_shop_image);
        shopNameText = (TextView) findViewById(R.id.activity_order_review_shop_name);
        deliveryMethodText = (TextView) findViewById(R.id.activity_order_review_delivery_method);
        goodsPriceText = (TextView) findViewById(R.id.activity_order_review_goods_price);
        goodsNumText = (TextView) findViewById(R.id.activity_order_review_goods_num);
        goodsNameText = (TextView) findViewById(R.id.activity_order_review_goods_name);
        goodsImage = (ImageView) findViewById(R.id.activity_order_review_goods_image);
        noneLayout = (TextView) findViewById(R.id.activity_order_review_none_layout);
        choseLayout = (TextView) findViewById(R.id.activity_order_review_chose_layout);
        hopeTimeText = (TextView) findViewById(R.id.activity_order_review_hope_leader_time_layout_time);
        hopeNoteText = (TextView) findViewById(R.id.activity_order_review_hope_leader_time_layout_note);
        hopeLeaderTimeLayout = (LinearLayout) findViewById(R.id.activity_order_review_hope_leader_time_layout);
        noticeSelfText = (TextView) findViewById(R.id.activity_order_review_notice_layout_self);
        noticeLeaderLayout = (LinearLayout) findViewById(R.id.activity_order_review_notice_layout_leader);
        noticeLayout = (LinearLayout) findViewById(R.id.activity_order_review_notice_layout);


        LinearLayout couponLayout = (LinearLayout) findViewById(R.id.activity_order_review_coupon_layout);
        leaderHeadImage = (ImageView) findViewById(R.id.activity_order_review_leader_layout_head);
        leaderNameText = (TextView) findViewById(R.id.activity_order_review_leader_layout_name);
        leaderPhoneText = (TextView) findViewById(R.id.activity_order_review_leader_layout_phone);
        leaderLayout = (LinearLayout) findViewById(R.id.activity_order_review_leader_layout);
        addressNameText = (TextView) findViewById(R.id.activity_order_review_address_layout_name);
        addressPhoneText = (TextView) findViewById(R.id.activity_order_review_address_layout_phone);
        addressInfoText = (TextView) findViewById(R.id.activity_order_review_address_layout_info);
        addressLayout = (LinearLayout) findViewById(R.id.activity_order_review_address_layout);
        moneyText = (TextView) findViewById(R.id.activity_order_review_money_layout_money);
        discountText = (TextView) findViewById(R.id.activity_order_review_money_layout_discount);
        couponText = (TextView) findViewById(R.id.activity_order_review_money_layout_coupon);
        sumText = (TextView) findViewById(R.id.activity_order_review_money_layout_sum);
        sumRmbText = (TextView) findViewById(R.id.activity_order_review_money_layout_sum_rmb);
        TextView commitButton = (TextView) findViewById(R.id.activity_order_review_commit);
        // Here a missing type becomes -1, which matches none of the branches below, so every
        // section keeps its inflated visibility and text.
        buyType = getIntent().getIntExtra("type", -1);
        boolean isHad = getIntent().getBooleanExtra("isHad", false);
        // Buy type 1: with isHad the delivery label and self notice are set and the none and chose
        // views are hidden. Both variants hide the leader notice, leader and address sections.
        if (buyType == 1) {
            if (isHad) {
                deliveryMethodText.setText(getString(R.string.get_self));
                noneLayout.setVisibility(View.GONE);
                choseLayout.setVisibility(View.GONE);
                hopeTimeText.setText(getString(R.string.get_time));
                noticeSelfText.setText(getString(R.string.chose_to_get_time));
                noticeLeaderLayout.setVisibility(View.GONE);
                leaderLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
            } else {
                choseLayout.setVisibility(View.GONE);
                hopeTimeText.setText(getString(R.string.get_time));
                noticeLeaderLayout.setVisibility(View.GONE);
                leaderLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
            }
        } else if (buyType == 2) {
            deliveryMethodText.setText(getString(R.string.mail));
            if (isHad) {
                noneLayout.setVisibility(View.GONE);
                hopeTimeText.setText(getString(R.string.get_time));
                noticeSelfText.setText(getString(R.string.after_pay_leader_sure));
                noticeLeaderLayout.setVisibility(View.GONE);
            } else {
                hopeTimeText.setText(getString(R.string.get_time));
                noticeSelfText.setVisibility(View.INVISIBLE);
            }
        } else if (buyType == 3) {
            deliveryMethodText.setText(getString(R.string.get_local));
            if (isHad) {
                noneLayout.setVisibility(View.GONE);
            }
            hopeLeaderTimeLayout.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            leaderLayout.setVisibility(View.GONE);
        }
        // Listeners are attached even to sections hidden above. A GONE view cannot be tapped, so
        // hiding a section is what removes that choice.
        commitButton.setOnClickListener(this);
        hopeLeaderTimeLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        leaderLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_order_review_hope_leader_time_layout://选择希望领取时间
                // The picker opens on today's date and reports the choice to onDateSet, because
                // this activity is passed as its listener.
                DatePickerDialog dialog = new DatePickerDialog(
                        this, this,
                        Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH),
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                );
                // The current time is formatted and parsed back through DateUtils before being set
                // as the minimum, so days before today cannot be picked.
                dialog.getDatePicker().setMinDate(DateUtils.parseDate(DateUtils.formatDate(System.currentTimeMillis())));
                dialog.show();
                break;
            case R.id.activity_order_review_coupon_layout://优惠券
                MyCouponActivity.start(this);
                break;
            case R.id.activity_order_review_leader_layout://团长
                // onActivityResult applies results that come back under CHOOSE_LEADER or
                // CHOOSE_ADDRESS with RESULT_OK.
                LeaderListActivity.start(this);
                break;
            case R.id.activity_order_review_address_layout://地址栏
                AddressChoseActivity.start(this);
                break;
            case R.id.activity_order_review_commit://提交订单
                // Order fields come from the extras set by start, while the address, leader and
                // selected time come from state gathered on this screen.
                SubmitOrderRequest request = new SubmitOrderRequest();
                request.setShopId(getIntent().getStringExtra("shopId"));
                // addressId and leaderId hold the preview's default address and leader, or the
                // selection a chooser returned with RESULT_OK.
                request.setAddressId(addressId);
                request.setBuyType(getIntent().getIntExtra("type", 0));
                request.setCommodityId(getIntent().getStringExtra("commodityId"));
                // A missing num defaults to 1 here but to 0 in the preview request.
                request.setNum(getIntent().getIntExtra("num", 1));
                // The scheduling flag travels under the isDestine key that start used for
                // isScheduled.
                request.setIsScheduled(getIntent().getIntExtra("isDestine", 0));
                request.setLeaderId(leaderId);
                // The selected time is whatever hopeNoteText shows: the group start date from the
                // preview, or a date picked later in onDateSet.
                request.setSelectTime(hopeNoteText.getText().toString());
                request.setSpecificationId(getIntent().getStringExtra("specificationId"));
                RequestBuilder submitBuilder = RequestBuilder.with(this);
                // The submit response is handled by SubmitOrderListener, not by this activity's
                // onSuccess, which only serves the preview.
                submitBuilder.listener = new SubmitOrderListener(this);
                submitBuilder.request = request;
                submitBuilder.responseClass = SubmitOrderResponse.class;
                submitBuilder.showLoading = true;
                submitBuilder.send("https://api.example/v1/rest/order/saveOrder", FastJsonRequest.class);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so one is added. month < 9 therefore means a displayed
        // month below 10. For example, month 2 with day 7 produces year-03-07.
        String monthText = month + 1 + "";
        String daytext = dayOfMonth + "";
        if (month < 9) monthText = "0" + (month + 1);
        if (dayOfMonth < 10) daytext = "0" + dayOfMonth;
        hopeNoteText.setText(year + "-" + monthText + "-" + daytext);
    }

    @Override
    public final void onSuccess(OrderBrowseResponse response) {
        // The scroll content is made visible only once a preview has arrived.
        findViewById(R.id.activity_order_review_shop_scroll).setVisibility(View.VISIBLE);
        // The group start date becomes the initial selected time, which the commit handler sends
        // unless the user picks another date.
        hopeNoteText.setText(response.getGroupStartDate());
        ImageLoader.with(this).load(response.getShopLogo()).into(shopImage);
        ImageLoader.with(this).load(response.getCommodityImageUrl()).into(goodsImage);
        goodsNumText.setText(getString(R.string.x) + response.getCommodityNum());
        shopNameText.setText(response.getShopName());
        goodsPriceText.setText(StringUtils.formatAmount(response.getCommodityPayPrice()) + response.getCurrencyEn());
        goodsNameText.setText(response.getCommodityName());

        // The default address is applied only if it carries an id. Otherwise addressId keeps its
        // current value, which is null unless the chooser already set it.
        if (response.getDefaultAddress() != null && response.getDefaultAddress().getAddressId() != null) {
            addressNameText.setText(response.getDefaultAddress().getName());
            addressPhoneText.setText(response.getDefaultAddress().getPhone());
            addressInfoText.setText(response.getDefaultAddress().getAddress());
            addressId = response.getDefaultAddress().getAddressId();
        }

        // The default leader follows the same rule: it is applied only with a non-null leader id.
        if (response.getDefaultLeader() != null && response.getDefaultLeader().getLeaderId() != null) {
            leaderNameText.setText(response.getDefaultLeader().getLeaderName());
            leaderPhoneText.setText(response.getDefaultLeader().getLeaderPhone());
            leaderId = response.getDefaultLeader().getLeaderId();
            ImageLoader.with(this).load(response.getCommodityImageUrl()).into(leaderHeadImage);
        }
        // Amounts go through StringUtils.formatAmount with the currency code appended. The sum
        // shows the same total, and the coupon line starts as no choice.
        moneyText.setText(StringUtils.formatAmount(response.getTotal()) + response.getCurrencyEn());
        discountText.setText(StringUtils.formatAmount(response.getDiscount()) + response.getCurrencyEn());
        moneyText.setText(StringUtils.formatAmount(response.getTotal()) + response.getCurrencyEn());
        moneyText.setText(StringUtils.formatAmount(response.getTotal()) + response.getCurrencyEn());
        couponText.setText(getString(R.string.no_choice));
        sumText.setText(StringUtils.formatAmount(response.getTotal()) + response.getCurrencyEn());
    }

    /**
     * A failed preview leaves the screen unchanged.
     */
    @Override
    public final void onRequestFailed(OrderBrowseResponse response) {
    }

    @Override
    public final boolean onError(int errorCode, OrderBrowseResponse response) {
        // An error closes the screen, since there is no preview to build an order from.
        finish();
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, so a cancelled chooser keeps the current leader or
        // address.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodes.CHOOSE_LEADER) {
                leaderNameText.setText(data.getStringExtra("name"));
                leaderPhoneText.setText(data.getStringExtra("phone"));
                // The leader head image shows default_head while loading and when loading fails.
                ImageLoader.with(this).load(data.getStringExtra("head")).placeholder(R.drawable.default_head).error(R.drawable.default_head).into(leaderHeadImage);
                // The returned id replaces the preview's default leader and is sent by the next
                // submit.
                leaderId = data.getStringExtra("id");
            } else if (requestCode == RequestCodes.CHOOSE_ADDRESS) {
                addressNameText.setText(data.getStringExtra("name"));
                addressPhoneText.setText(data.getStringExtra("phone"));
                addressInfoText.setText(data.getStringExtra("content"));
                // The returned id replaces the preview's default address and is sent by the next
                // submit.
                addressId = data.getStringExtra("id");
            }
        }
    }
}
