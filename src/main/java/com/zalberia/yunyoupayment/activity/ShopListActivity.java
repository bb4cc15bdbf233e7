/*
 * Lists the stores of one region. The region id from the "RegionId" extra goes into a
 * ShopListRequest. ListRequestLoader sends it to getStoreList, parses StoreListResponse pages into
 * the LoadMoreAdapter that wraps ShopAdapter, and uses the SwipeRefreshLayout as its loading view.
 * launch is the entry point that sets the extra.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.request.ShopListRequest;
import com.zalberia.http.response.StoreListResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.ShopAdapter;
import com.zalberia.common.view.SpacingDecoration;

public class ShopListActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        setTitle(getString(R.string.shop_list_title));
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.activity_shop_list_recycle);
        SwipeRefreshLayout loadingView =  (SwipeRefreshLayout) findViewById(R.id.activity_shop_list_swipe);
        loadingView.setColorSchemeResources(R.color.style);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // ShopAdapter is wrapped in LoadMoreAdapter, and the loader is given the wrapper, not the
        // inner adapter.
        LoadMoreAdapter shopAdapter = new LoadMoreAdapter<>(new ShopAdapter(this));
        recyclerView.addItemDecoration(new SpacingDecoration());
        recyclerView.setAdapter(shopAdapter);
        ShopListRequest shopListRequest = new ShopListRequest();
        // Without the extra, the request carries a null region id.
        shopListRequest.setRegionId(getIntent().getStringExtra("RegionId"));
        ListRequestLoader listRequestLoader = new ListRequestLoader(this, loadingView, shopAdapter, shopListRequest, StoreListResponse.class, "https://api.payservice.example/v1/rest/storeRestController/getStoreList");
        // Starts the first request; later pages and refreshes are driven by the loader through the
        // adapter and swipe view.
        listRequestLoader.load();
    }

    public static void launch(BaseActivity context,String regionId) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("RegionId", regionId);
        context.startActivity(intent);
    }
}
