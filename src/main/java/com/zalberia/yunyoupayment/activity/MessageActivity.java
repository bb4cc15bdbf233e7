/*
 * Shows the user's messages as a paged list with pull-to-refresh. onCreate wires the views and
 * wraps MessageAdapter in LoadMoreAdapter. A ListRequestLoader with a plain BasePageRequest then
 * fetches pages into that wrapper and parses each reply as MessageResponse.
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
import com.zalberia.http.response.MessageResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.MessageAdapter;
import com.zalberia.yunyoupayment.view.ListItemDecoration;

public class MessageActivity extends BaseActivity{

    public static void start(Context context){
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meaaage_layout);
        setTitle(getString(R.string.message));
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.activity_message_recycle);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.activity_message_swipe);
        swipeRefreshLayout.setColorSchemeResources(R.color.style);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ListItemDecoration(this));
        MessageAdapter adapter = new MessageAdapter();
        // The wrapper, not MessageAdapter, is what the loader feeds, so paging state lives there.
        LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter<>(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        // The loader is kept only in this local variable; load starts the first page fetch right
        // away.
        ListRequestLoader loader = new ListRequestLoader(this,swipeRefreshLayout,wrapperAdapter,new BasePageRequest(),MessageResponse.class, "https://service.payments.example/v1/rest/mine/getMsgInfo");
        loader.load();
    }
}
