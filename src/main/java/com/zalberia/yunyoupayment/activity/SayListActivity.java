/*
 * Shows a paged, pull-to-refresh list fetched from one endpoint. onCreate sets up the RecyclerView
 * and wraps a SayListAdapter in a LoadMoreAdapter. It then hands the wrapper, the swipe layout,
 * the request, the response class and the URL to ListRequestLoader, whose load call starts the
 * first fetch. Paging and refreshing after that are left to the loader.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.request.SayListRequest;
import com.zalberia.http.response.SayListResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.SayListAdapter;
import com.zalberia.yunyoupayment.view.ColorSpacingDecoration;

public class SayListActivity extends BaseActivity {

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, SayListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_say_list);
        setTitle(getString(R.string.say_list_title));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_say_list_recycle);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_say_list_swipe);
        // The refresh spinner uses the app's style color.
        swipeRefreshLayout.setColorSchemeResources(R.color.style);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ColorSpacingDecoration(Color.parseColor("#f7f7f7"), 10, 0, 0));
        SayListRequest sayListRequest = new SayListRequest();
        sayListRequest.setCommodityId("");
        SayListAdapter adapter = new SayListAdapter(this);
        // The RecyclerView and the loader both get the wrapper, not SayListAdapter directly, so
        // loaded pages land in the list that is shown.
        LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter<>(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        // The loader object is not kept; it is created here and load is called on it at once.
        new ListRequestLoader(this, swipeRefreshLayout, wrapperAdapter, sayListRequest,
                SayListResponse.class, "https://api.example/bis/v2/goodsAssessList.shtml").load();
    }
}
