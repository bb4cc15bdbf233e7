/*
 * Shows a paged, pull-to-refresh list of leaders and returns the one the user picks to the calling
 * activity. ListRequestLoader links the request, the refresh layout and the load-more wrapper, and
 * it parses each page as LeaderListResponse. The adapter calls onLeaderSelected, which puts the
 * leader's fields into the result and closes the screen.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.RequestCodes;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.request.LeaderListRequest;
import com.zalberia.http.response.LeaderListResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.LeaderListAdapter;

public class LeaderListActivity extends BaseActivity implements LeaderListAdapter.LeaderListListener{

    /**
     * Takes a BaseActivity because it needs startActivityForResult. The result comes back under
     * RequestCodes.CHOOSE_LEADER.
     */
    public static void start(BaseActivity context){
        context.startActivityForResult(new Intent(context,LeaderListActivity.class), RequestCodes.CHOOSE_LEADER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recycler_view_layout);
        setTitle(getString(R.string.chose_leader));
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)findViewById(R.id.common_recycler_view_layout_swipe);
        refreshLayout.setColorSchemeResources(R.color.style);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.common_recycler_view_layout_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration());
        LeaderListAdapter adapter = new LeaderListAdapter(this);
        // The loader and the RecyclerView get the wrapper, not the inner adapter, so paging and
        // refresh go through LoadMoreAdapter.
        LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter<>(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        LeaderListRequest request = new LeaderListRequest();
        ListRequestLoader loader = new ListRequestLoader(this,refreshLayout,wrapperAdapter,request,LeaderListResponse.class,"https://service.payments.example/bis/v2/leaderList.shtml");
        loader.load();
    }


    @Override
    public final void onLeaderSelected(String headUrl, String name, String phone,String id) {
        // The launching intent is reused as the result. It carries the picked leader under the
        // keys "head", "name", "id" and "phone".
        Intent intent = getIntent();
        intent.putExtra("head",headUrl);
        intent.putExtra("name",name);
        intent.putExtra("id",id);
        intent.putExtra("phone",phone);
        // The result is set before finish so the caller receives RESULT_OK with these extras under
        // RequestCodes.CHOOSE_LEADER.
        setResult(RESULT_OK,intent);
        finish();
    }
}
