/*
 * Shows one order as a scrolling list of sections and offers the actions that fit its state.
 * onCreate reads the order number from the launching intent, wires seven action buttons and the
 * section adapter, and sends the ORDER_DETAILS request with this activity as callback. The
 * response reaches onSuccess, and showOrderDetails rebuilds every section and picks which buttons
 * show. Cancel, delete and confirm-receipt all reuse the one orderRequest built in onCreate; after
 * a cancel or a confirmed receipt the details are fetched again so the screen shows the new
 * status. A delete instead returns RESULT_OK to the caller and closes.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.factory.ObjectFactory;
import com.manymobi.ljj.log.AppLog;
import com.manymobi.ljj.widget.dialog.builder.AlertDialogBuilder;
import com.manymobi.ljj.widget.dialog.builder.BaseDialogBuilder;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.OrderRequest;
import com.zalberia.api.response.OrderDetail;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.CertificateTypeResolver;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CommodityItem;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsAddress;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsHeader;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsStatus;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsStore;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsTotal;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderDetailsAddressHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderDetailsCommodityHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderDetailsHeaderHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderDetailsStatusHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderDetailsStoreHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderDetailsTotalHolder;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.enums.OrderStatus;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "4.2")
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, OrderDetailsStatusHolder.OrderStatusListener {

    /**
     * Order number taken from the "id" extra; it is the only key sent in orderRequest.
     */
    private String orderId;
    private Button cancelButton, paymentButton, produceCodeButton, reminderButton, receiptButton, deleteButton, buyAgainButton;
    /**
     * Built once in onCreate and shared by the details, cancel, delete and confirm-receipt
     * requests, so all of them target the same order.
     */
    private OrderRequest orderRequest;
    /**
     * Filled only by showOrderDetails; until the first details response arrives it is null, and
     * "buy again" would open the shop screen with null.
     */
    private String shopId;
    private BaseRecyclerAdapter adapter;

    /**
     * Puts the order number under the "id" key that onCreate reads back, and starts this screen
     * for a result so the caller learns when the screen closes.
     */
    public static void start(Activity cxt, String orderId){
        Intent intent = new Intent(cxt, OrderDetailsActivity.class);
        intent.putExtra("id", orderId);
        cxt.startActivityForResult(intent, 12);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_order_details);
        setTitle(getString(R.string.order_details));

        cancelButton = (Button) findViewById(R.id.activity_order_details_cancellationOfOrder_button);
        paymentButton = (Button) findViewById(R.id.activity_order_details_payment_button);
        produceCodeButton = (Button) findViewById(R.id.activity_order_details_produceAndPickUpTwoDimensionalCodes_button);
        reminderButton = (Button) findViewById(R.id.activity_order_details_reminderToTheSeller_button);
        receiptButton = (Button) findViewById(R.id.activity_order_details_confirmReceipt_button);
        deleteButton = (Button) findViewById(R.id.activity_order_details_deleteOrder_button);
        buyAgainButton = (Button) findViewById(R.id.activity_order_details_buyAgain_button);


        cancelButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        produceCodeButton.setOnClickListener(this);
        reminderButton.setOnClickListener(this);
        receiptButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        buyAgainButton.setOnClickListener(this);


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_order_details_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The holder classes are listed here; showOrderDetails adds header, status, optional
        // address, store, commodity and total items to the adapter in that order.
        adapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{
                        OrderDetailsHeaderHolder.class,
                        OrderDetailsStatusHolder.class,
                        OrderDetailsAddressHolder.class,
                        OrderDetailsStoreHolder.class,
                        OrderDetailsCommodityHolder.class,
                        OrderDetailsTotalHolder.class
                };
            }
        };
        // Registers this activity as the adapter's listener, which lets the status section report
        // order-number taps through onOrderNumberClick.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        orderRequest = new OrderRequest();
        orderRequest.setOrderNo(orderId);

        // First load of the details; the response comes back through onSuccess, doBack or onError
        // below.
        RequestBuilder.with((BaseActivity) this)
                .setRequest(orderRequest)
                .responseType(OrderDetail.class)
                .callback((ResponseCallback) this)
                .send(ApiPaths.ORDER_DETAILS);
    }

    /**
     * Hides every button first, so a reused screen never keeps a button from the previous status,
     * then shows only those the status allows. Statuses not named in the switch leave all seven
     * hidden.
     */
    private void updateButtonVisibility(OrderStatus orderStatus, DeliveryType deliveryType){
        cancelButton.setVisibility(View.GONE);
        paymentButton.setVisibility(View.GONE);
        produceCodeButton.setVisibility(View.GONE);
        reminderButton.setVisibility(View.GONE);
        receiptButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        buyAgainButton.setVisibility(View.GONE);

        switch(orderStatus){
            case IN_BOOK:
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case PENDING_PAYMENT:
                cancelButton.setVisibility(View.VISIBLE);
                paymentButton.setVisibility(View.VISIBLE);
                break;
            // Awaiting shipment depends on delivery: pickup orders get the pickup-code button,
            // mailed orders the remind-seller button, and any other delivery type shows nothing.
            case SHIPMENT_PENDING:
                switch(deliveryType){
                    case SINCE:
                        produceCodeButton.setVisibility(View.VISIBLE);
                        break;
                    case DIRECT_MAIL:
                        reminderButton.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case SHIPPED:
                receiptButton.setVisibility(View.VISIBLE);
                break;
            case CLOSE:
                deleteButton.setVisibility(View.VISIBLE);
                buyAgainButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity, since all seven share this one listener.
        if (v == cancelButton){
            // Cancelling needs confirmation: the negative button has no listener, and only the
            // positive button sends the cancel request.
            ObjectFactory.create(AlertDialogBuilder.class).with(this)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.such_a_good_product_really_not_bought)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new BaseDialogBuilder.OnButtonClickListener() {
                        @Override
                        public boolean onClick(Dialog dialog, View view) {
                            cancelOrder();
                            return false;
                        }
                    }).show();

        } else if (v == paymentButton){
            PayOrderActivity.start(this, orderId);

        } else if (v == produceCodeButton){
            DeliveryCodeActivity.start(this);

        } else if (v == reminderButton){
            // Reminding the seller only shows a toast; no request is sent.
            Toast.makeText(this, R.string.seller_has_been_reminded, Toast.LENGTH_LONG).show();

        } else if (v == receiptButton){
            confirmReceipt();

        } else if (v == deleteButton){
            deleteOrder();

        } else if (v == buyAgainButton){
            ShopDetailsActivity.start(this, shopId);
        }
    }

    /**
     * 订单取消
     */
    private void cancelOrder(){
        // Sends the shared orderRequest to CANCEL_ORDER; on success it re-requests ORDER_DETAILS
        // with the activity as callback, so showOrderDetails redraws with the new status and
        // buttons.
        RequestBuilder.with((BaseActivity) this)
                .setRequest(orderRequest)
                .responseType(ApiResponse.class)
                .callback(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Toast.makeText(OrderDetailsActivity.this, R.string.cancel_successfully, Toast.LENGTH_SHORT).show();
                        RequestBuilder.with((BaseActivity) OrderDetailsActivity.this)
                                .setRequest(orderRequest)
                                .responseType(OrderDetail.class)
                                .callback((ResponseCallback) OrderDetailsActivity.this)
                                .send(ApiPaths.ORDER_DETAILS);
                    }

                    @Override
                    public void doBack(Object result) {
                    }

                    @Override
                    public boolean onError(ErrorInfo error, Object result) {
                        return false;
                    }
                })
                .send(ApiPaths.CANCEL_ORDER);

    }

    /**
     * 订单删除
     */
    private void deleteOrder(){
        // On success returns RESULT_OK and closes, so the caller that started this screen for a
        // result can refresh its list.
        RequestBuilder.with((BaseActivity) this)
                .setRequest(orderRequest)
                .responseType(ApiResponse.class)
                .callback(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Toast.makeText(OrderDetailsActivity.this, R.string.delete_successfully, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void doBack(Object result) {
                    }

                    @Override
                    public boolean onError(ErrorInfo error, Object result) {
                        return false;
                    }
                })
                .send(ApiPaths.DELETE_ORDER);

    }

    /**
     * 确认收货
     */
    private void confirmReceipt(){
        // Same pattern as cancelOrder against CONFIRM_RECEIPT: toast, then reload the details so
        // the shipped state is replaced.
        RequestBuilder.with((BaseActivity) this)
                .setRequest(orderRequest)
                .responseType(ApiResponse.class)
                .callback(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Toast.makeText(OrderDetailsActivity.this, R.string.successful_receipt, Toast.LENGTH_SHORT).show();
                        RequestBuilder.with((BaseActivity) OrderDetailsActivity.this)
                                .setRequest(orderRequest)
                                .responseType(OrderDetail.class)
                                .callback((ResponseCallback) OrderDetailsActivity.this)
                                .send(ApiPaths.ORDER_DETAILS);
                    }

                    @Override
                    public void doBack(Object result) {
                    }

                    @Override
                    public boolean onError(ErrorInfo error, Object result) {
                        return false;
                    }
                })
                .send(ApiPaths.CONFIRM_RECEIPT);

    }

    @Override
    public void onOrderNumberClick(String orderNo) {
        // Called from the status section when its order number is tapped; opens the logistics
        // screen for that number.
        LogisticsActivity.start(this, orderNo);
    }

    @Override
    public void doBack(Object result) {
        onEmptyResult((OrderDetail) result);
    }

    @Override
    public void onSuccess(Object result) {
        showOrderDetails((OrderDetail) result);
    }

    /**
     * Rebuilds the whole list from one response: the items are cleared first, so a reload after
     * cancel or receipt replaces the sections rather than adding to them.
     */
    public void showOrderDetails(OrderDetail result) {
        shopId = result.getShopId();
        OrderStatus orderStatus = OrderStatus.fromCode(result.getOrderType());
        DeliveryType deliveryType = DeliveryType.fromValue(result.getPickUpType());

        // Only the value 1 marks a booked order; any other value is treated as not booked.
        boolean booked = (result.getBookedOrder() == 1);

        updateButtonVisibility(orderStatus, deliveryType);

        adapter.getItems().clear();

        OrderDetailsHeader header = new OrderDetailsHeader();
        header.setOrderStatus(orderStatus);
        header.setDeliveryType(deliveryType);
        header.setBooked(booked);
        adapter.getItems().add(header);

        OrderDetailsStatus status = new OrderDetailsStatus();
        status.setStatusText(status.getStatusText());
        status.setOrderStatus(orderStatus);
        status.setDeliveryType(deliveryType);
        status.setBooked(booked);
        status.setOrderNo(result.getOrderNo());
        status.setBuyTime(DateUtils.formatDateTime(result.getBuyTime()));
        status.setShopCity(result.getShopCity());

        status.setPlaceDelivery(result.getPlaceDelivery());
        status.setPickupTime(DateUtils.formatDateTime(result.getPickupTime()));

        // One delivery item per entry in the response; a null delivery array gives an empty list
        // rather than null.
        List<OrderDetailsStatus.DeliveryItem> deliveryList = new ArrayList<>();
        if (result.getDeliveryInfo() != null) {
            for (OrderDetail.DeliveryInfo item : result.getDeliveryInfo()) {
                OrderDetailsStatus.DeliveryItem deliveryItem = new OrderDetailsStatus.DeliveryItem();
                deliveryItem.setDeliveryNo(item.getDeliveryNo());
                deliveryItem.setDeliveryName(item.getDeliveryName());
                deliveryList.add(deliveryItem);
            }
        }
        status.setDeliveryList(deliveryList);

        // Turns the remaining time in milliseconds into whole hours or minutes with integer
        // division. Example: 7,500,000 ms is over 3,600,000 so it shows 2 plus the hour label;
        // 90,000 ms shows 1 minute; 30,000 ms or less, zero and negative values included, falls
        // through to the fixed "1" minute. Any exception leaves the text unset.
        try {
            long timeLeft = result.getTimeLeft();
            if (timeLeft > 3600 * 1000) {
                status.setTimeLeftText(timeLeft / (3600 * 1000) + getString(R.string.hour));
            } else if (timeLeft > 60 * 1000) {
                status.setTimeLeftText(timeLeft / (60 * 1000) + getString(R.string.minute));
            } else {
                status.setTimeLeftText("1" + getString(R.string.minute));
            }
        } catch (Exception e) {

        }

        adapter.getItems().add(status);

        // The address section exists only for mailed orders; pickup orders go straight from status
        // to store.
        if (deliveryType == DeliveryType.DIRECT_MAIL) {
            OrderDetailsAddress address = new OrderDetailsAddress();
            address.setReceiver(result.getReceiver());
            address.setReceiverPhone(result.getReceiverPhone());
            // A passport certificate type fills the passport field; every other type puts the same
            // licence number into the ID field.
            if (CertificateTypeResolver.resolve(result.getCertificateType()) == CertificateTypeResolver.PASSPORT) {
                address.setPassportNumber(result.getLicenseNumber());
            } else {
                address.setIdNumber(result.getLicenseNumber());
            }
            address.setReceiverAddress(result.getReceiverAddress());
            address.setProvince(result.getProvince());
            address.setCity(result.getCity());
            address.setDistrict(result.getDistrict());
            adapter.getItems().add(address);
        }

        OrderDetailsStore store = new OrderDetailsStore();
        store.setShopName(result.getShopName());
        // Pickup orders show the tax-rebate label plus the tax lower limit with the shop currency
        // as suffix; mailed orders show the freight standard, or an empty string when none is
        // given. Other delivery types leave the text unset, and a failure is logged while the
        // store row is still added.
        try {
            if (deliveryType == DeliveryType.SINCE) {
                store.setPostageThreshold(getString(R.string.refer_to_the_daily_tax_rebate_)
                        + MoneyUtils.formatWithSuffix("" + result.getTaxLowerLimit(), result.getShopCurrency()));
            } else if (deliveryType == DeliveryType.DIRECT_MAIL) {
                if (TextUtils.isEmpty(result.getFreightStandard())) {
                    store.setPostageThreshold("");
                } else {
                    store.setPostageThreshold(getString(R.string.freight_standard_) + result.getFreightStandard());
                }
            }
        } catch (Exception e) {
            AppLog.error("", "", e);
        }
        adapter.getItems().add(store);

        //商品列表
        if (result.getCommodityArray() != null) {
            for (OrderDetail.OrderCommodity item : result.getCommodityArray()) {
                CommodityItem commodityItem = new CommodityItem();
                commodityItem.setImageUrl(item.getCommoditySmallImage());
                commodityItem.setTitle(item.getCommodityName());

                // Model names are joined with a space after each, so two models read as "A B "
                // with a trailing space; no models give an empty string.
                StringBuilder modelInfo = new StringBuilder();
                if (item.getModelList() != null) {
                    for (OrderDetail.OrderCommodity.CommodityModel model : item.getModelList()) {
                        modelInfo.append(model.getModelName()).append(" ");
                    }
                }

                commodityItem.setContent(modelInfo.toString());
                commodityItem.setNumber(item.getNum());
                try {
                    // A price that fails to format leaves the unit price unset, and the commodity
                    // is still added.
                    commodityItem.setUnitPrice(MoneyUtils.formatWithPrefix("" + item.getTradingPrice(), result.getShopCurrency()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adapter.getItems().add(commodityItem);
            }
        }

        //商品总计
        OrderDetailsTotal totalItem = new OrderDetailsTotal();
        totalItem.setDeliveryType(deliveryType);
        // Each amount is formatted on its own; if one fails, the exception message is shown in its
        // place while the other amounts still format.
        try {
            totalItem.setTotal(MoneyUtils.formatWithPrefix("" + result.getTotalGoods(), result.getShopCurrency()));
        } catch (Exception e) {
            totalItem.setTotal(e.getMessage());
        }

        try {
            totalItem.setFreight(MoneyUtils.formatWithPrefix("" + result.getFreightAmount(), result.getShopCurrency()));
        } catch (Exception e) {
            totalItem.setFreight(e.getMessage());
        }

        try {
            totalItem.setActualAmount(MoneyUtils.formatWithPrefix("" + result.getSatisfy(), result.getShopCurrency()));
        } catch (Exception e) {
            totalItem.setActualAmount(e.getMessage());
        }
        adapter.getItems().add(totalItem);

        // Sections are added straight into the adapter's list, so this one notify redraws them
        // all.
        adapter.notifyDataSetChanged();
    }

    public void onEmptyResult(OrderDetail result) {

    }

    @Override
    public boolean onError(ErrorInfo error, Object result) {
        return false;
    }
}
