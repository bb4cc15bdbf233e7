/*
 * Builds the shopping tab: a header with city, search and category controls over a pull-to-refresh
 * list whose pages a ListRequestLoader fetches for the current region. The region id and city
 * label are read from the "setting" preferences when the view is first built. They are kept in
 * regionId and the shared request, and replaced when a city result arrives in onActivityResult(),
 * which then reloads the list. Header clicks and the adapter's more callback open other screens
 * with the current regionId, and onSuccess() caches a hot-info response in preferences.
 */
package com.zalberia.yunyoupayment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseFragment;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.ShoppingPageRequest;
import com.zalberia.http.response.HotInfoResponse;
import com.zalberia.http.response.ShoppingPageResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.ShoppingAdapter;
import com.zalberia.yunyoupayment.activity.ClassificationActivity;
import com.zalberia.yunyoupayment.activity.SearchBeforeActivity;
import com.zalberia.yunyoupayment.activity.SearchCityActivity;
import com.zalberia.yunyoupayment.activity.ShopListActivity;
import com.zalberia.yunyoupayment.holder.ShoppingCallbacks;
import com.zalberia.common.view.SpacingDecoration;

/**
 * 购物页
 */
public class ShoppingFragment extends BaseFragment implements View.OnClickListener, ResponseListener2, ShoppingCallbacks.ShopListener {
    /**
     * Cached root view; createView() builds the UI and starts the first load only while this is
     * null, so a later call returns the same view and sends no new request.
     */
    private View rootView;

    private ListRequestLoader pageLoader;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ShoppingAdapter adapter;

    /**
     * Shared with pageLoader, so changing its region id before load() changes what the next load
     * asks for.
     */
    private ShoppingPageRequest shoppingRequest;

    private TextView tvCity, tvSearch;
    private ImageView ivRight;
    /**
     * Region used by the list request and passed to each screen opened from here; it starts from
     * preferences and follows the last chosen city.
     */
    private String regionId;
    private SharedPreferences preferences;


    @Override
    public void onRequestFailed(Object response) {

    }

    @Override
    public void onSuccess(Object response) {
        // Casts to HotInfoResponse, so any other response type throws ClassCastException; the JSON
        // string is stored under "hot" in the private "hotAndHistory" preferences, replacing any
        // earlier value, and apply() writes it to disk asynchronously.
        String json = com.alibaba.fastjson.JSON.toJSONString((HotInfoResponse) response);
        SharedPreferences hotAndHistory = getActivity().getSharedPreferences("hotAndHistory", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = hotAndHistory.edit();
        edit.putString("hot", json);
        edit.apply();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shopping, container, false);

            preferences = getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
            // A fixed region id is the fallback when no region has been saved yet.
            regionId = preferences.getString("RegionId", "5a99d9dd56683990015668d8d56e000e");

            tvCity = (TextView) rootView.findViewById(R.id.head_city);
            tvCity.setOnClickListener(this);
            tvCity.setText(preferences.getString("RegionBean","巴黎"));

            tvSearch = (TextView) rootView.findViewById(R.id.head_search);

            tvSearch.setOnClickListener(this);
            ivRight = (ImageView) rootView.findViewById(R.id.head_right);
            ivRight.setImageResource(R.drawable.shopping_class);
            ivRight.setOnClickListener(this);

            //商品列表
            swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fragment_shopping_swipe);
            swipeRefreshLayout.setColorSchemeResources(R.color.style);

            adapter = new ShoppingAdapter(getActivity(),this);

            recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_shopping_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new SpacingDecoration());

            // The loader is given this wrapper rather than ShoppingAdapter itself, and the
            // RecyclerView shows the same wrapper.
            LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter<>(adapter);
            recyclerView.setAdapter(wrapperAdapter);
            shoppingRequest = new ShoppingPageRequest();
            shoppingRequest.setRegionId(regionId);

            pageLoader = new ListRequestLoader((BaseActivity) getActivity(), swipeRefreshLayout, wrapperAdapter, shoppingRequest, ShoppingPageResponse.class, "https://service.appvendor.example/v1/rest/goodsRestController/getShoppingHomeInfo");

            // First page request for the region read above.
            pageLoader.load();

        }
        return rootView;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.head_city) {//点击城市
            //开启搜索城市界面
            Intent intent1 = new Intent(getActivity(), SearchCityActivity.class);
            // Started on the host activity with request code 20001; onActivityResult() below acts
            // only on that code with RESULT_OK.
            getActivity().startActivityForResult(intent1, 20001);
        } else if (id == R.id.head_right) {//类目
            ClassificationActivity.start((BaseActivity) getActivity(), regionId);
        } else if (id == R.id.head_search) {//搜索框
            SearchBeforeActivity.start((BaseActivity) getActivity(), SearchBeforeActivity.SearchType.SHOP - 1, regionId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择城市后刷新列表
        if (resultCode == Activity.RESULT_OK && 20001 == requestCode) {
            // The request is updated before load() so the reload fetches the new region; regionId
            // is set afterwards for later clicks, and the city label comes from the RegionBean
            // extra.
            shoppingRequest.setRegionId(data.getStringExtra("RegionId"));
            pageLoader.load();
            regionId=data.getStringExtra("RegionId");
            tvCity.setText(data.getStringExtra("RegionBean"));
        }
    }

    @Override
    public boolean onError(int code, Object result)
    {
        return false;
    }

    @Override
    public void onMoreClicked() {
        // Called through ShoppingAdapter's ShopListener; opens the full shop list for the current
        // regionId.
        ShopListActivity.launch((BaseActivity)getActivity(),regionId);
    }

}
