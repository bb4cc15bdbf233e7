/*
 * Shows the user's coupons as a paged list with pull-to-refresh. CouponAdapter is wrapped in
 * LoadMoreAdapter and fed by a ListRequestLoader, which sends a BasePageRequest and parses each
 * page as MyCouponResponse. The activity registers itself as the adapter's CouponListener without
 * overriding any methods here.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.request.BasePageRequest;
import com.zalberia.http.response.MyCouponResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.CouponAdapter;

public class MyCouponActivity extends BaseActivity implements CouponAdapter.CouponListener {

    public static void start(Context context){
        context.startActivity(new Intent(context,MyCouponActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_layout);
        setTitle(getString(R.string.my_coupon));
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.activity_my_coupon_layout_swipe);
        swipeRefreshLayout.setColorSchemeResources(R.color.style);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.activity_my_coupon_layout_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerDecoration());
        CouponAdapter adapter = new CouponAdapter();
        // The listener is set on the inner adapter before wrapping; the wrapper only receives the
        // adapter.
        adapter.listener = this;
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter<>(adapter);
        recyclerView.setAdapter(loadMoreAdapter);
        // The loader is not stored. It is built and started in one expression, so nothing here can
        // trigger a reload by hand.
        new ListRequestLoader(this,swipeRefreshLayout,loadMoreAdapter,new BasePageRequest(),MyCouponResponse.class,"https://service.payments.example/bis/v2/getUserTicket.shtml").load();
    }
}
