/*
 * Shows the payment help list with pull-to-refresh and load-more paging. HelpAdapter is wrapped in
 * a LoadMoreAdapter. A ListRequestLoader is given the swipe layout, that wrapper, a fresh page
 * request, the response class and the endpoint, and is started straight away.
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
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.request.BasePageRequest;
import com.zalberia.http.response.HelpResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.HelpAdapter;
import com.zalberia.yunyoupayment.view.ListItemDecoration;

/**
 * 支付帮助
 */
public class HelpActivity extends BaseActivity {

    /**
     * 跳转帮助页面
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_layout);

        setTitle(getString(R.string.use_help));

        RecyclerView mRecycler = (RecyclerView) findViewById(R.id.activity_help_layout_recycler);
        SwipeRefreshLayout mSwipe = (SwipeRefreshLayout) findViewById(R.id.activity_help_layout_swipe);

        mSwipe.setColorSchemeResources(R.color.style);


        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new ListItemDecoration(this));
        // The wrapper, not HelpAdapter, is set on the RecyclerView and also handed to the loader,
        // so both work with the same adapter.
        LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter<>(new HelpAdapter());
        mRecycler.setAdapter(wrapperAdapter);

        // No reference to the loader is kept; the activity holds no list state of its own after
        // onCreate.
        new ListRequestLoader(this, mSwipe, wrapperAdapter, new BasePageRequest(), HelpResponse.class, "https://api.service.example/bis/v2/payHelpList.shtml").load();
    }
}
