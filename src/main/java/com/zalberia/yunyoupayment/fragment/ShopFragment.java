/*
 * Shows a shop list under a header whose back button is hidden, but requests it only when the app
 * reports user info. Otherwise the list is hidden and a not-logged text is put in the remark view.
 * The fragment also registers itself as ShopAdapter's listener, so ShopAdapter can call
 * onShopListLoaded, which shows an empty-list message when a response has no rows.
 */
package com.zalberia.yunyoupayment.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseFragment;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.ShopBean;
import com.zalberia.http.request.ShopListRequest;
import com.zalberia.http.response.StoreListResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.ShopAdapter;
import com.zalberia.common.view.SpacingDecoration;

public class ShopFragment extends BaseFragment implements ShopAdapter.ShopAdapterListener {

    private View rootView;
    private ListRequestLoader loader;
    /**
     * Shared between the login check and onShopListLoaded; it holds either the not-logged text or
     * the empty-list text.
     */
    private TextView remarkView;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.activity_shop_list, container, false);
            rootView.findViewById(R.id.head_back).setVisibility(View.GONE);
            TextView head_title = (TextView) rootView.findViewById(R.id.head_title);
            remarkView = (TextView) rootView.findViewById(R.id.activity_shop_list_remark);
            head_title.setText("免税店");
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.activity_shop_list_recycle);
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_shop_list_swipe);
            swipe.setColorSchemeResources(R.color.style);
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            recyclerView.addItemDecoration(new SpacingDecoration());
            ShopAdapter shopAdapter = new ShopAdapter((BaseActivity) getActivity());
            shopAdapter.listener = this;
            LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter(shopAdapter);
            recyclerView.setAdapter(wrapperAdapter);
            ShopListRequest request = new ShopListRequest();
            // The loader is built even when hasUserInfo() is false, but load() is called only in
            // the branch below, so no request is sent in that case.
            loader = new ListRequestLoader(this, swipe, wrapperAdapter, request, StoreListResponse.class,
                    "https://api.payservice.example/v1/rest/storeRestController/getShopListByUserId");
            if (((BaseActivity) getActivity()).getApp().hasUserInfo()) {
                loader.load();
                swipe.setVisibility(View.VISIBLE);
                remarkView.setVisibility(View.GONE);
            } else {
                swipe.setVisibility(View.GONE);
                // Only the text is set here; the remark's visibility is left as the layout defines
                // it.
                remarkView.setText(getActivity().getResources().getString(R.string.not_logged));
            }
        }
        return rootView;
    }

    @Override
    public final void onShopListLoaded(ResponseListener<ShopBean> response) {
        if (response instanceof StoreListResponse) {
            StoreListResponse res = (StoreListResponse) response;
            // Only an empty page triggers the message; the list stays visible, and a response that
            // is not a StoreListResponse is ignored.
            if (res.getPageData().size() == 0) {
                remarkView.setText(getActivity().getResources().getString(R.string.not_shop));
                remarkView.setVisibility(View.VISIBLE);
            }
        }
    }

}
