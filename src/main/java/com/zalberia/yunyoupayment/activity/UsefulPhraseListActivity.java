/*
 * Lists the phrases of one scene. The launch extras give a scene id, sent as scenesId in a
 * UsefulPhraseRequest, and a name passed to the adapter. A ListRequestLoader, wired to the refresh
 * layout and the wrapped adapter, loads the first page from the help-description endpoint.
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
import com.zalberia.http.request.UsefulPhraseRequest;
import com.zalberia.http.response.UsefulPhraseResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.UsefulPhraseAdapter;

/**
 * 常用短语
 */
public class UsefulPhraseListActivity extends BaseActivity {

    /**
     * name goes only to the adapter and id only to the request; neither is checked for null here.
     */
    public static void start(Context context, String name, String id){
        Intent intent = new Intent(context, UsefulPhraseListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useful_phrase_list_layout);
        // The title uses the simple-translate string, not the passed name.
        setTitle(getString(R.string.simple_translate));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_useful_phrase_list);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_useful_phrase_swipe);
        refreshLayout.setColorSchemeResources(R.color.style);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration());
        // 把传入的名字交给适配器
        final LoadMoreAdapter adapter = new LoadMoreAdapter<>(new
                UsefulPhraseAdapter(getIntent().getStringExtra("name")));
        //设置适配器
        recyclerView.setAdapter(adapter);
        //创建列表请求
        UsefulPhraseRequest request = new UsefulPhraseRequest();
        request.setScenesId(getIntent().getStringExtra("id"));
        // The loader ties the request, adapter and refresh layout together; refresh() starts the
        // first load when the screen opens.
        ListRequestLoader loader = new ListRequestLoader(this, refreshLayout, adapter, request,
                UsefulPhraseResponse.class, "https://api.service.example/v1/rest/tools/getHelpDesc");
        loader.refresh();

    }
}
