/*
 * Shows the shipments of one order. The order number comes from the "id" extra, and onCreate sends
 * one request to LOGISTICS_INFO. showLogistics maps each returned entry to a LogisticsBean in the
 * list. Tapping a remark image opens a dialog with that remark.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.OrderRequest;
import com.zalberia.api.response.LogisticsResponse;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LogisticsBean;
import com.zalberia.yunyoupayment.adapter.viewholder.LogisticsHolder;

/**
 * 物流详情
 */
public class LogisticsActivity extends BaseActivity implements ResponseCallback,LogisticsHolder.LogisticsListener{
    /**
     * Only showLogistics adds to its data.
     */
    private BaseRecyclerAdapter adapter;

    /**
     * doBack hands the response to an empty handler. Only onSuccess fills the list.
     */
    @Override
    public void doBack(Object cache) {
        onLogisticsFailed((LogisticsResponse)cache);
    }

    @Override
    public void onSuccess(Object data) {
        showLogistics((LogisticsResponse)data);
    }

    /**
     * The query argument is the order number, passed as the "id" extra.
     */
    public static void start(Context context, String query) {
        Intent intent = new Intent(context,LogisticsActivity.class);
        intent.putExtra("id",query);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        setTitle(getString(R.string.logistics_title));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_logistics_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration.Builder().left(10).build());
        adapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{
                        LogisticsHolder.class
                };
            }
        };
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // The request is sent once, in onCreate; nothing here triggers a refresh.
        OrderRequest request = new OrderRequest();
        request.setOrderNo(getIntent().getStringExtra("id"));
        RequestBuilder.with(this).setRequest(request).responseType(LogisticsResponse.class).
                callback(this).send(ApiPaths.LOGISTICS_INFO);
    }

    /**
     * Opens a dialog with the merchant remark for the tapped entry.
     */
    @Override
    public void onRemarkImageClick(String remark) {
        new AlertDialog.Builder(this).setTitle(getString(R.string.logistics_remark_info))
                .setMessage(remark).setIcon(R.drawable.icon_freight_standard).show();
    }

    /**
     * Appends every entry to the existing data without clearing it first, then refreshes the list
     * once after the loop. Each call adds its entries again.
     */
    public void showLogistics(LogisticsResponse response) {
        for (LogisticsResponse.LogisticsItem responseItem :response.getLogisticsList() ) {
            LogisticsBean item = new LogisticsBean();
            item.setCourierNumber(responseItem.getCourierNumber());
            item.setCompanyName(responseItem.getExpressCompanyName());
            item.setQueryUrl(responseItem.getQueryLogisticsUrl());
            item.setDeliveryTime(responseItem.getDeliveryTime());
            item.setMerchantRemarks(responseItem.getMerchantRemarks());
            adapter.getData().add(item);
        }
        adapter.notifyDataSetChanged();
    }

    public void onLogisticsFailed(LogisticsResponse response) {
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object data) {
        return false;
    }
}
