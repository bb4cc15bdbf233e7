/*
 * Shows an order preview built from cart items passed in the launching Intent. It sends them to
 * the preview endpoint and turns the returned ShopOrderDetail into ordered RecyclerView rows. Two
 * request objects are kept: orderRequest drives the preview, and submitOrder starts from the same
 * values. submitOrder then gains receiver and certificate fields from an address lookup and from
 * results returned by other screens. Placing the order sends submitOrder; on success the items are
 * removed from the local cart service, and the screen either finishes or opens payment.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.factory.ObjectFactory;
import com.manymobi.ljj.log.AppLog;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.OrderItem;
import com.zalberia.api.request.CartModels;
import com.zalberia.api.request.PageRequest;
import com.zalberia.api.request.SubmitOrderRequest;
import com.zalberia.api.response.OrderPage;
import com.zalberia.api.response.OrderSubmitResult;
import com.zalberia.api.response.ShopOrderDetail;
import com.zalberia.api.response.UserInfo;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.CertificateTypeResolver;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.AddressBean;
import com.zalberia.yunyoupayment.adapter.bean.CommodityItem;
import com.zalberia.yunyoupayment.adapter.bean.CustomsDocument;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsStore;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsTotal;
import com.zalberia.yunyoupayment.adapter.bean.OrderPreviewAddress;
import com.zalberia.yunyoupayment.adapter.bean.OrderPreviewNotice;
import com.zalberia.yunyoupayment.adapter.bean.OrderPreviewHeader;
import com.zalberia.yunyoupayment.adapter.bean.PickupCity;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderDetailsCommodityHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderDetailsStoreHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderDetailsTotalHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderPreviewAddressHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderPreviewBeCarefulHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderPreviewHeaderHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderPreviewPickupCityHolder;
import com.zalberia.yunyoupayment.service.ShopService;
import com.zalberia.yunyoupayment.f.RegionDatabase;
import com.zalberia.yunyoupayment.enums.DeliveryType;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback for the preview request, and is also passed to the adapter as its listener
 * so holder rows can call onOrderClicked, onAddressSelected and onUploadClicked.
 */
@TrackPage(pageName = "3.1")
public class OrderPreviewActivity extends BaseActivity implements ResponseCallback, OrderPreviewAddressHolder.OrderPreviewAddressListener
        , OrderPreviewBeCarefulHolder.OrderPreviewBeCarefulListener {

    /**
     * Rows are appended in display order by bindOrder; every row object must match one of the
     * holder classes listed in getHolderClasses.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Read from the "reserve" extra (default false); it sets the booked-order flag to 1 or 0 and
     * picks the path taken after a successful submission.
     */
    private boolean reserve;
    /**
     * Created in bindOrder only for DIRECT_MAIL orders, and the same instance is the address row,
     * so changing it and notifying the adapter redraws that row.
     */
    private OrderPreviewAddress addressInfo;
    /**
     * Preview request; after submission its commodity array also drives which items are removed
     * from the local cart.
     */
    private CartModels orderRequest;
    /**
     * Built up step by step: base values in onCreate, then the receiver from the address lookup or
     * address list, and the certificate from the history result; placeOrder checks it before
     * sending.
     */
    private SubmitOrderRequest submitOrder;
    /**
     * Set in bindOrder when getIsArrival() equals 1; when true, onOrderClicked asks for
     * confirmation before submitting.
     */
    private boolean arrival;

    /**
     * The activity is the callback only for the PREVIEW_ORDER request, so casting to
     * ShopOrderDetail holds in both doBack and onSuccess.
     */
    @Override
    public void doBack(Object result) {
        onOrderLoaded((ShopOrderDetail) result);
    }

    @Override
    public void onSuccess(Object result) {
        bindOrder((ShopOrderDetail) result);
    }

    /**
     * Items and delivery type travel as Serializable extras keyed by their class names, and
     * onCreate reads them back with the same keys; a null delivery type becomes DIRECT_MAIL there.
     */
    public static void start(Context context, String shopId, ArrayList<CartModels.CartItem> cartItems, DeliveryType pickUpType, boolean reserve) {

        Intent intent = new Intent(context, OrderPreviewActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra(CartModels.CartItem.class.getName(), cartItems);
        intent.putExtra(DeliveryType.class.getName(), pickUpType);
        intent.putExtra("reserve", reserve);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_preview);
        setTitle(getString(R.string.order_preview));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_order_preview_recyclerView);
        // Registers the seven holder types that can render the rows bindOrder adds.
        adapter = new BaseRecyclerAdapter(this) {

            @Override
            public Class[] getHolderClasses() {
                return new Class[]{
                        OrderDetailsStoreHolder.class, OrderDetailsCommodityHolder.class, OrderDetailsTotalHolder.class,
                        OrderPreviewBeCarefulHolder.class, OrderPreviewHeaderHolder.class, OrderPreviewPickupCityHolder.class,
                        OrderPreviewAddressHolder.class
                };
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);


        Intent intent = getIntent();
        String shopId = intent.getStringExtra("shopId");
        ArrayList<CartModels.CartItem> cartItems = (ArrayList<CartModels.CartItem>) intent.getSerializableExtra(CartModels.CartItem.class.getName());
        DeliveryType pickUpType = (DeliveryType) intent.getSerializableExtra(DeliveryType.class.getName());
        // Without a delivery type the order is treated as DIRECT_MAIL, which also switches on
        // address and certificate checks in placeOrder.
        if (pickUpType == null) {
            pickUpType = DeliveryType.DIRECT_MAIL;
        }
        reserve = intent.getBooleanExtra("reserve", false);

        orderRequest = new CartModels();
        // true maps to 1 and false to 0; bindOrder later tests getBookedOrder() == 1 on the
        // response.
        orderRequest.setBookedOrder(reserve ? 1 : 0);
        orderRequest.setShopId(shopId);
        orderRequest.setPickUpType(pickUpType.getValue());
        orderRequest.setCommodityArray(cartItems);

        // The submit request starts with the same booked flag, shop, delivery type and commodities
        // as the preview, so both requests describe one order.
        submitOrder = new SubmitOrderRequest();
        submitOrder.setBookedOrder(orderRequest.getBookedOrder());
        submitOrder.setShopId(orderRequest.getShopId());
        submitOrder.setPickUpType(orderRequest.getPickUpType());
        submitOrder.setCommodityArray(orderRequest.getCommodityArray());

        // A successful response goes to onSuccess and then bindOrder; a failure reaches onError,
        // which closes the screen.
        RequestBuilder.with(this)
                .setRequest(orderRequest)
                .responseType(ShopOrderDetail.class)
                .callback(this)
                .send(ApiPaths.PREVIEW_ORDER);
    }


    @Override
    public void onOrderClicked() {

        // For arrival orders a dialog with no and yes labels is shown, and the passed listener
        // calls placeOrder; otherwise the order is submitted at once.
        if (arrival) {
            new UpdateDialog(this, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    placeOrder();
                }
            }, getString(R.string.arrival_can_take_delivery___), getString(R.string.no), getString(R.string.yes)).show();
        } else {
            placeOrder();
        }
    }

    /**
     * Checks run only for DIRECT_MAIL. An empty receiver address stops with a toast. If both
     * certificate id and license number are empty, the toast depends on the certificate type. For
     * example, with type ID and no document chosen, the ID upload message is shown and nothing is
     * sent. For a type matching neither code it returns silently.
     */
    private void placeOrder() {
        if (submitOrder.getPickUpType() == DeliveryType.DIRECT_MAIL.getValue()) {
            if (TextUtils.isEmpty(submitOrder.getReceiverAddress())) {
                Toast.makeText(this, R.string.please_select_the_delivery_address, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(submitOrder.getCertificateId()) && TextUtils.isEmpty(submitOrder.getLicenseNumber())) {
                if (TextUtils.equals(submitOrder.getCertificateType(), CertificateTypeResolver.ID.getCode())) {
                    Toast.makeText(this, R.string.please_upload_id_information, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(submitOrder.getCertificateType(), CertificateTypeResolver.PASSPORT.getCode())) {
                    Toast.makeText(this, R.string.please_upload_passport_information, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        // Sends submitOrder to SUBMIT_ORDER with upload() rather than send(), with its own
        // anonymous callback.
        RequestBuilder.with(this)
                .setRequest(submitOrder)
                .responseType(OrderSubmitResult.class)
                .callback(new ResponseCallback() {

                    @Override
                    public void doBack(Object result) {
                        onSubmitResponse((OrderSubmitResult) result);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        onOrderPlaced((OrderSubmitResult) result);
                    }

                    // For each previewed item, both deleteBySpecification and removeCommodity are
                    // called with its specification id. Reserved orders then finish with a
                    // wait-for-confirmation message. Immediate orders open PayOrderActivity with
                    // the returned order number before finishing.
                    public void onOrderPlaced(OrderSubmitResult order) {
                        ShopService shopService = ObjectFactory.create(ShopService.class);
                        for (CartModels.CartItem item : orderRequest.getCommodityArray()) {
                            shopService.deleteBySpecification(item.getSpecificationId());
                            shopService.removeCommodity(item.getSpecificationId());
                        }
                        if (reserve) {//预定
                            Toast.makeText(OrderPreviewActivity.this, R.string.please_wait_for_confirmation_when_placing_your_order_successfully, Toast.LENGTH_LONG).show();
                            finish();
                        } else {//及时
                            Toast.makeText(OrderPreviewActivity.this, R.string.order_successfully_now_pay, Toast.LENGTH_LONG).show();
                            PayOrderActivity.start(OrderPreviewActivity.this, order.getOrderNo());
                            finish();
                        }
                    }

                    public void onSubmitResponse(OrderSubmitResult order) {
                    }

                    @Override
                    public boolean onError(ErrorInfo info, Object data) {

                        return false;
                    }
                }).upload(ApiPaths.SUBMIT_ORDER);
    }

    /**
     * The address argument is not used; the address list opens with a true flag and its choice
     * comes back through onActivityResult.
     */
    @Override
    public void onAddressSelected(OrderPreviewAddress addressInfo) {
        AddressListActivity.start(this, true);
    }

    /**
     * isIdCard was set in bindOrder from the order's certificate type; any type other than ID
     * leads to the passport upload screen.
     */
    @Override
    public void onUploadClicked(OrderPreviewAddress addressInfo) {

        if (addressInfo.isIdCard()) {
            UploadIdActivity.start(this, null);
        } else {
            UploadPassportActivity.start(this, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is offered to both the address-list and identity-history helpers. Each
        // listener updates both the displayed row and submitOrder, so what is shown matches what
        // is submitted.
        AddressListActivity.dispatchResult(requestCode, resultCode, data, new AddressListActivity.AddressResultListener() {

            @Override
            public void onAddressResult(AddressBean address) {

                // Writes into addressInfo, which exists only for DIRECT_MAIL orders, the only case
                // that shows the address row.
                addressInfo.setPhone(address.getPhoneNumber());
                addressInfo.setDetail(address.getDetailedAddress());
                addressInfo.setProvince(address.getProvince());
                addressInfo.setCity(address.getCity());
                addressInfo.setArea(address.getArea());
                addressInfo.setName(address.getName());
                adapter.notifyDataSetChanged();

                // The receiver address set here is what placeOrder checks before allowing a
                // DIRECT_MAIL submission.
                submitOrder.setAddressId(address.getId());
                submitOrder.setReceiver(address.getName());
                submitOrder.setReceiverPhone(address.getPhoneNumber());
                submitOrder.setReceiverAddress(address.getDetailedAddress());
                submitOrder.setZipCode(address.getZipCode());
            }
        });


        UploadIdentityHistoryActivity.onHistoryResult(requestCode, resultCode, data, new UploadIdentityHistoryActivity.OnHistorySelectedListener() {

            @Override
            public void onHistorySelected(CustomsDocument doc) {

                addressInfo.setDocument(doc);
                adapter.notifyDataSetChanged();

                // Setting the certificate id clears the empty-certificate check in placeOrder. The
                // license number comes from the matching field: with isIdCard true the type is the
                // ID code and the number is doc.getIdNumber(), otherwise the passport code and
                // doc.getPassportNumber().
                submitOrder.setCertificateId(doc.getId());
                submitOrder.setCertificateType(addressInfo.isIdCard() ? CertificateTypeResolver.ID.getCode() : CertificateTypeResolver.PASSPORT.getCode());
                if (addressInfo.isIdCard()) {
                    submitOrder.setLicenseNumber(doc.getIdNumber());
                } else {
                    submitOrder.setLicenseNumber(doc.getPassportNumber());
                }
                submitOrder.setNickname(doc.getName());
                submitOrder.setPhotoArray(doc.getPhotos());
            }
        });
    }


    /**
     * Appends rows in this order: header, then address or pickup city, store, one row per
     * commodity, totals, and notice. It ends with a single notifyDataSetChanged. The address row
     * is added at once, while its contents arrive later from the ORDER_PAGE request.
     */
    public void bindOrder(ShopOrderDetail order) {

        DeliveryType pickUpType = DeliveryType.fromValue(order.getPickUpType());

        OrderPreviewHeader header = new OrderPreviewHeader();
        header.setReserved(order.getBookedOrder() == 1);
        header.setDeliveryType(pickUpType);
        arrival = (order.getIsArrival() == 1);
        adapter.getItems().add(header);

        // For DIRECT_MAIL the address row starts empty. An uncached ORDER_PAGE request with a
        // default PageRequest fills it, and submitOrder, from the first entry returned.
        if (pickUpType == DeliveryType.DIRECT_MAIL) {
            addressInfo = new OrderPreviewAddress();
            RequestBuilder.with(this)
                    .responseType(OrderPage.class)
                    .cacheable(false)
                    .setRequest(new PageRequest())
                    .callback(new ResponseCallback() {
                        @Override
                        public void doBack(Object result) {
                            onPageResponse((OrderPage) result);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            onPageLoaded((OrderPage) result);
                        }

                        public void onPageLoaded(OrderPage page) {
                            // Only the first entry is used; a null or empty page leaves the
                            // address blank, so placeOrder will ask the user to select one.
                            List<OrderItem> pageData = page.getPageData();
                            if (pageData != null && pageData.size() > 0) {
                                OrderItem orderItem = pageData.get(0);
                                addressInfo.setName(orderItem.getName());
                                // Province, city and district ids are turned into names through
                                // RegionDatabase, one query per level, each with its own
                                // openDatabase() call.
                                RegionDatabase region = new RegionDatabase(OrderPreviewActivity.this);
                                addressInfo.setProvince(region.queryRegion(region.openDatabase(), orderItem.getProvinceId(), AddressSelectActivity.LEVEL_PROVINCE).getRegionName());
                                addressInfo.setCity(region.queryRegion(region.openDatabase(), orderItem.getCityId(), AddressSelectActivity.LEVEL_CITY).getRegionName());
                                addressInfo.setArea(region.queryRegion(region.openDatabase(), orderItem.getDistrictId(), AddressSelectActivity.LEVEL_AREA).getRegionName());
                                addressInfo.setDetail(orderItem.getAddress());
                                addressInfo.setPhone(orderItem.getPhone());

                                // Prefilling submitOrder lets the user submit without opening the
                                // address list.
                                submitOrder.setReceiver(orderItem.getName());
                                submitOrder.setReceiverPhone(orderItem.getPhone());
                                submitOrder.setReceiverAddress(orderItem.getAddress());
                                submitOrder.setZipCode(orderItem.getZipCode());
                                submitOrder.setAddressId(orderItem.getAddressId());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        public void onPageResponse(OrderPage page) {
                        }

                        @Override
                        public boolean onError(ErrorInfo error, Object tag) {

                            return false;
                        }
                    }).send(ApiPaths.ORDER_PAGE);


            // Only the ID certificate type counts as an ID card. submitOrder keeps the raw type
            // string, which placeOrder compares with the ID and PASSPORT codes to pick its
            // message.
            CertificateTypeResolver certificateType = CertificateTypeResolver.resolve(order.getCertificateType());
            addressInfo.setIdCard(certificateType == CertificateTypeResolver.ID);
            submitOrder.setCertificateType(order.getCertificateType());

            adapter.getItems().add(addressInfo);
        } else {
            // Other delivery types show the shop's city as the pickup location instead of an
            // address row.
            PickupCity pickupCity = new PickupCity();
            pickupCity.setCity(order.getShopCity());
            adapter.getItems().add(pickupCity);
        }

        OrderDetailsStore store = new OrderDetailsStore();
        store.setShopName(order.getShopName());

        // SINCE shows the daily tax-rebate text plus the lower limit, formatted with a currency
        // suffix. DIRECT_MAIL shows the freight standard text, or an empty string when none is
        // given. Other types leave the threshold unset. A formatting failure is logged, and the
        // store row is still added.
        try {
            if (pickUpType == DeliveryType.SINCE) {
                store.setPostageThreshold(getString(R.string.refer_to_the_daily_tax_rebate_) + MoneyUtils.formatWithSuffix(order.getTaxLowerLimit(), order.getShopCurrency()));
            } else if (pickUpType == DeliveryType.DIRECT_MAIL) {
                if (TextUtils.isEmpty(order.getFreightStandard())) {
                    store.setPostageThreshold("");
                } else {
                    store.setPostageThreshold(getString(R.string.freight_standard_) + order.getFreightStandard());
                }
            }
        } catch (Exception e) {
            AppLog.error("", "", e);
        }
        adapter.getItems().add(store);

        List<ShopOrderDetail.CommodityItem> commodityList = order.getCommodityArray();
        if (commodityList != null) {
            for (ShopOrderDetail.CommodityItem commodity : commodityList) {
                CommodityItem item = new CommodityItem();
                item.setImageUrl(commodity.getCommoditySmallImage());
                item.setTitle(commodity.getCommodityName());

                // Model names are joined with a trailing space, for example "Red XL "; without a
                // model list the content stays unset.
                List<ShopOrderDetail.CommodityItem.CommodityModel> modelList = commodity.getModelList();
                if (modelList != null) {
                    StringBuilder sb = new StringBuilder();
                    for (ShopOrderDetail.CommodityItem.CommodityModel model : modelList) {
                        sb.append(model.getModelName()).append(" ");
                    }
                    item.setContent(sb.toString());
                }
                item.setNumber(commodity.getNum());
                // If formatting fails the exception is swallowed and the unit price is left unset,
                // but the row is still added.
                try {
                    item.setUnitPrice(MoneyUtils.formatWithPrefix(commodity.getTradingPrice(), order.getShopCurrency()));
                } catch (Exception e) {
                }
                adapter.getItems().add(item);
            }
        }


        // Each amount is turned into a string by concatenating it with "" and is formatted on its
        // own with a currency prefix. On failure the exception message is shown in place of that
        // amount, and the other amounts are unaffected.
        OrderDetailsTotal orderDetailsTotal = new OrderDetailsTotal();
        orderDetailsTotal.setDeliveryType(pickUpType);
        try {
            orderDetailsTotal.setTotal(MoneyUtils.formatWithPrefix(order.getTotalGoods() + "", order.getShopCurrency()));
        } catch (Exception e) {
            orderDetailsTotal.setTotal(e.getMessage());
        }

        try {
            orderDetailsTotal.setFreight(MoneyUtils.formatWithPrefix(order.getFreightAmount() + "", order.getShopCurrency()));
        } catch (Exception e) {
            orderDetailsTotal.setFreight(e.getMessage());
        }


        try {
            orderDetailsTotal.setActualAmount(MoneyUtils.formatWithPrefix(order.getSatisfy() + "", order.getShopCurrency()));
        } catch (Exception e) {
            orderDetailsTotal.setActualAmount(e.getMessage());
        }

        adapter.getItems().add(orderDetailsTotal);

        // The notice starts with agreement already set, and carries the logged-in user's passport
        // number when a user is present.
        OrderPreviewNotice beCareful = new OrderPreviewNotice();
        beCareful.setReserved(order.getBookedOrder() == 1);
        beCareful.setDeliveryType(pickUpType);
        beCareful.setPickupDate(order.getPickupDate());
        beCareful.setAgreed(true);
        UserInfo user = getApp().getUserInfo();
        if (user != null) {
            beCareful.setPassportNo(user.getPassportNo());
        }
        adapter.getItems().add(beCareful);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reached from doBack. The rows are built in bindOrder instead.
     */
    public void onOrderLoaded(ShopOrderDetail order) {

    }


    /**
     * Only the preview request uses this callback, so a failed preview closes the screen.
     */
    @Override
    public boolean onError(ErrorInfo error, Object tag) {
        finish();
        return false;
    }
}
