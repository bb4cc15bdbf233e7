/*
 * Shows a paged, pull-to-refresh list of score entries. onCreate wraps a ScoreAdapter in a
 * LoadMoreAdapter. It hands that wrapper, the swipe layout, a plain BasePageRequest and
 * ScoreResponse to ListRequestLoader, whose load call starts the first fetch. Loading further
 * pages and refreshing are handled by that loader.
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
import com.zalberia.http.response.ScoreResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.ScoreAdapter;

public class ScoreActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ScoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_layout);
        setTitle(getString(R.string.score_remark));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_score_layout_recycler);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_score_layout_swipe);
        swipeRefreshLayout.setColorSchemeResources(R.color.style);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A DividerDecoration draws the lines between rows.
        recyclerView.addItemDecoration(new DividerDecoration());
        // Only the wrapper is kept; the loader gets the same wrapper so fetched pages reach the
        // visible list.
        LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter<>(new ScoreAdapter());
        recyclerView.setAdapter(wrapperAdapter);
        // No fields are set on the BasePageRequest before it is handed to the loader.
        new ListRequestLoader(this, swipeRefreshLayout, wrapperAdapter, new BasePageRequest(),
                ScoreResponse.class, "https://api.example/bis/v2/getUserIntegral.shtml").load();
    }
}
