/*
 * Builds the same kind of screen as the activity-collection fragment, with the same layout,
 * decoration and swipe setup. It differs in using a GoodsAdapter built with its flag set to true,
 * a GetGoodsListRequest, and GetGoodsListResponse as the parsed type. createView does the setup
 * and starts one ListRequestLoader only on its first call, returning the cached view afterwards.
 */
package com.zalberia.yunyoupayment.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseFragment;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.request.GetGoodsListRequest;
import com.zalberia.http.response.GetGoodsListResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.GoodsAdapter;
import com.zalberia.yunyoupayment.view.ColorSpacingDecoration;

public class CollectionGoodFragment extends BaseFragment {
    /**
     * Set once on the first createView; while it is non-null all setup is skipped, so the request
     * and loader are never rebuilt for this instance.
     */
    private View rootView;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_collection, container, false);
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_collection_recycler);
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView.findViewById(R.id.fragment_collection_swipe);
            swipe.setColorSchemeResources(R.color.style);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new ColorSpacingDecoration(Color.parseColor("#f7f7f7"), 10, 10, 0));
            GoodsAdapter goodsAdapter = new GoodsAdapter((BaseActivity) getActivity(), true);
            LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter(goodsAdapter);
            recyclerView.setAdapter(wrapperAdapter);
            // Sent with default field values, because nothing is set on it before the loader takes
            // it, unlike the typed request in OrderFragment.
            GetGoodsListRequest request = new GetGoodsListRequest();
            ListRequestLoader loader =
                    new ListRequestLoader(this, swipe, wrapperAdapter, request, GetGoodsListResponse.class,
                            "https://api.payservice.example/bis/v2/getFavouriteProduction.shtml");
            loader.load();
        }
        return rootView;
    }
}
