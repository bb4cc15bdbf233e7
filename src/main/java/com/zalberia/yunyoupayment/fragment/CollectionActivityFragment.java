/*
 * Shows a pull-to-refresh, paged list fetched into an ActivityAdapter. createView builds the
 * RecyclerView, wraps the adapter in a LoadMoreAdapter, then hands the swipe layout, the wrapper
 * and a page request to a ListRequestLoader and starts it. Only the first createView call does
 * this work; later calls return the cached view, so the loader is created and started once per
 * fragment instance.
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
import com.zalberia.http.request.BasePageRequest;
import com.zalberia.http.response.ActivityListResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.ActivityAdapter;
import com.zalberia.yunyoupayment.view.ColorSpacingDecoration;

public class CollectionActivityFragment extends BaseFragment {
    /**
     * Cached root view; when it is non-null the list, adapter and loader already exist, so a
     * second createView neither inflates again nor fires another load.
     */
    private View rootView;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_collection, container, false);
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_collection_recycler);
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView.findViewById(R.id.fragment_collection_swipe);
            swipe.setColorSchemeResources(R.color.style);
            ActivityAdapter adapter = new ActivityAdapter((BaseActivity) getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new ColorSpacingDecoration(Color.parseColor("#f7f7f7"), 10, 10, 0));
            LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter(adapter);
            recyclerView.setAdapter(wrapperAdapter);
            BasePageRequest request = new BasePageRequest();
            // The loader gets the LoadMoreAdapter, not ActivityAdapter directly. The request is a
            // bare BasePageRequest with no extra filter fields.
            ListRequestLoader listRequestLoader = new ListRequestLoader(this, swipe, wrapperAdapter, request, ActivityListResponse.class,
                    "https://api.payservice.example/bis/v2/getFavouriteActive.shtml");
            // The first request starts only after the wrapper is attached to the RecyclerView, so
            // loaded rows have somewhere to appear.
            listRequestLoader.load();

        }
        return rootView;
    }
}
