/*
 * Lists orders by tab, one tab per sales channel, with pull-to-refresh and paging. Each tab's tag
 * holds a SalesChannel whose code is written into the shared orderRequest before the PagedLoader
 * reloads, so the loader always asks for the channel of the selected tab. Each page comes back
 * through onLoaded, which maps the summaries to list items; page 1 replaces the list and later
 * pages are appended. Row buttons send the user to details, payment or the pickup code, or confirm
 * receipt in place, and returning from any started screen reloads the current tab.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.OrderListRequest;
import com.zalberia.api.request.OrderRequest;
import com.zalberia.api.request.SalesChannel;
import com.zalberia.api.response.OrderDetail;
import com.zalberia.api.response.OrderListResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderItem;
import com.zalberia.yunyoupayment.adapter.viewholder.OrderListHolder;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.enums.OrderStatus;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "4.1")
public class OrderListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, PagedLoader.Listener<OrderListResponse>, OrderListHolder.OrderListListener {

    private BaseRecyclerAdapter adapter;
    /**
     * Shared with the PagedLoader; changing its order type here changes what the next load
     * requests.
     */
    private OrderListRequest orderRequest;
    private PagedLoader pager;

    /**
     * The index picks the starting tab and must be 0 to 4, matching the five tabs added in
     * onCreate.
     */
    public static void start(Context context, int index){
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("SERIAL_NUMBER", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        setTitle(getString(R.string.order_list));


        TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_order_list_tabLayout);
        // The trailing index comments give each tab's position, which is the value of the
        // SERIAL_NUMBER extra that selects it.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.in_book).setTag(SalesChannel.RESERVE)); //0
        tabLayout.addTab(tabLayout.newTab().setText(R.string.pending_payment).setTag(SalesChannel.PAYMENT)); //1
        tabLayout.addTab(tabLayout.newTab().setText(R.string.self_order).setTag(SalesChannel.SINCE)); //2
        tabLayout.addTab(tabLayout.newTab().setText(R.string.direct_mail_order).setTag(SalesChannel.DIRECT_MAIL)); //3
        tabLayout.addTab(tabLayout.newTab().setText(R.string.whole).setTag(SalesChannel.WHOLE)); //4
        tabLayout.addOnTabSelectedListener(this);

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_order_list_swipeRefreshLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_order_list_recyclerView);
        adapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{
                        OrderListHolder.class
                };
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration.Builder()
                .height(10)
                .left(10)
                .top(10)
                .right(10)
                .bottom(10)
                .color(0xfff5f5f5)
                .build());
        adapter.setListener(this);
        // Wraps the item adapter so the loader can append pages through the load-more footer; the
        // RecyclerView gets the wrapper, not the inner adapter.
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter<>(adapter);
        recyclerView.setAdapter(loadMoreAdapter);

        orderRequest = new OrderListRequest();

        // The loader is given the refresh layout, the wrapped adapter, the shared request and the
        // ORDER_LIST path; results come back to this activity through setListener.
        pager = new PagedLoader(this, swipeRefreshLayout, loadMoreAdapter, orderRequest, OrderListResponse.class, ApiPaths.ORDER_LIST);
        pager.setListener(this);

        // The first tab is already selected, so it is loaded directly; other tabs load through onTabSelected
        int index = getIntent().getIntExtra("SERIAL_NUMBER",0);
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        SalesChannel channel = (SalesChannel) tab.getTag();
        if (channel != null) {
            orderRequest.setOrderType(channel.getCode());
        }
        // Selecting a tab other than the first fires onTabSelected, which loads it; the first tab
        // is selected already, so selecting it again would not trigger that load.
        if(index==0)
            pager.load();
        else tab.select();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a SalesChannel tag keeps the previous order type but still reloads.
        SalesChannel channel = (SalesChannel) tab.getTag();
        if (channel != null) {
            orderRequest.setOrderType(channel.getCode());
        }
        pager.load();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onError(ErrorInfo error, Object result) {

    }

    @Override
    public boolean onPreLoad(OrderListResponse result) {
        return false;
    }

    @Override
    public boolean onLoaded(OrderListResponse result) {
        // Converts one page of summaries into list items; a null page gives no items, which on
        // page 1 still clears the list.
        List<OrderItem> items = new ArrayList<>();
        if (result.getPageData() != null) {
            for (OrderListResponse.OrderSummary item : result.getPageData()) {
                OrderItem orderItem = new OrderItem();
                orderItem.setId(item.getOrderNo());
                orderItem.setStatus(OrderStatus.fromCode(item.getOrderType()));
                orderItem.setStoreName(item.getShopName());
                orderItem.setDeliveryType(DeliveryType.fromValue(item.getPickUpType()));
                // Only the first delivery entry is shown: its name, a line break, then the label
                // and its number.
                if (item.getDeliveryInfo() != null&&item.getDeliveryInfo().size()>0) {
                    orderItem.setDeliveryText(item.getDeliveryInfo().get(0).getDeliveryName() + "\n"
                            + getString(R.string.odd_numbers_)+item.getDeliveryInfo().get(0).getDeliveryNo());
                }

                List<OrderItem.OrderListCommodity> commodities = new ArrayList<>();
                if (item.getCommodityArray() != null) {
                    for (OrderDetail.OrderCommodity commodity : item.getCommodityArray()) {
                        OrderItem.OrderListCommodity orderListCommodity = new OrderItem.OrderListCommodity();
                        orderListCommodity.setTitle(commodity.getCommodityName());
                        // Model names are joined with a trailing space, as on the details screen;
                        // the row image here is the full commodity image, not the small one.
                        StringBuilder modelName = new StringBuilder();

                        if (commodity.getModelList() != null) {
                            for (OrderDetail.OrderCommodity.CommodityModel model : commodity.getModelList()) {
                                modelName.append(model.getModelName()).append(" ");
                            }
                        }

                        orderListCommodity.setContent(modelName.toString());
                        orderListCommodity.setNumber(commodity.getNum());
                        orderListCommodity.setImageUrl(commodity.getCommodityImage());
                        commodities.add(orderListCommodity);
                    }
                }

                // Same bucketing as the details screen: over an hour shows whole hours, over a
                // minute whole minutes, anything else a fixed "1" minute; an exception leaves the
                // text unset.
                try {
                    long timeLeft = item.getTimeLeft();
                    if (timeLeft > 3600 * 1000) {
                        orderItem.setTimeLeftText(timeLeft / (3600 * 1000) + getString(R.string.hour));
                    } else if (timeLeft > 60 * 1000) {
                        orderItem.setTimeLeftText(timeLeft / (60 * 1000) + getString(R.string.minute));
                    } else {
                        orderItem.setTimeLeftText("1" + getString(R.string.minute));
                    }
                } catch (Exception e) {

                }

                // A value that fails to format shows the exception message instead, and the other
                // fields are still filled.
                try {
                    orderItem.setTotal(MoneyUtils.formatWithPrefix(item.getTradingPrice(), item.getShopCurrency()));
                } catch (Exception e) {
                    orderItem.setTotal(e.getMessage());
                }
                try {
                    orderItem.setFreight(MoneyUtils.formatWithPrefix(item.getFreightAmount(), item.getShopCurrency()));
                } catch (Exception e) {
                    orderItem.setFreight(e.getMessage());
                }

                orderItem.setCommodities(commodities);

                items.add(orderItem);
            }
        }


        // Page 1 means a fresh load (tab change, refresh or reload), so old rows are dropped;
        // later pages are appended after them.
        if (result.getCurrentPage()==1) {
            adapter.getItems().clear();
        }
        adapter.getItems().addAll(items);
        // The true result is handed back to the PagedLoader.
        return true;
    }

    @Override
    public void onItemClick(OrderItem item) {
        OrderDetailsActivity.start(this, item.getId());
    }

    @Override
    public void onGoPaymentClick(OrderItem item) {
        PayOrderActivity.start(this, item.getId());
    }

    @Override
    public void onTwoDimensionalCodeClick(OrderItem item) {
        DeliveryCodeActivity.start(this);
    }

    @Override
    public void onReminderClick(OrderItem item) {
        Toast.makeText(this, R.string.seller_has_been_reminded, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConfirmReceiptClick(OrderItem item) {
        // A new request per row, since the shared list request carries a channel code, not an
        // order number.
        OrderRequest request = new OrderRequest();
        request.setOrderNo(item.getId());
        RequestBuilder.with(this)
                .setRequest(request)
                .responseType(ApiResponse.class)
                .callback(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Toast.makeText(OrderListActivity.this, R.string.successful_receipt, Toast.LENGTH_SHORT).show();
                        // Reloads the current tab so the row shows its new state.
                        pager.load();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request code or result, so returning from the details, payment or
        // pickup-code screen refreshes the current tab.
        pager.load();
    }

}
