/*
 * Shows one order list filtered by a type number and lets callers patch that list in place after
 * an order changes. newInstance stores the type. onCreateView builds the RecyclerView once and
 * sends the type in an OrderListRequest through a ListRequestLoader. updateOrder later edits
 * orderAdapter.dataList directly and calls notifyDataSetChanged. It does nothing until
 * onCreateView has created the adapter.
 */
package com.zalberia.yunyoupayment.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.bean.OrderListBean;
import com.zalberia.http.request.OrderListRequest;
import com.zalberia.http.response.OrderListResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.OrderAdapter;
import com.zalberia.common.view.SpacingDecoration;

/**
 * One page of the order list, filtered by type. It extends Fragment directly rather than BaseFragment.
 */
public class OrderFragment extends Fragment {
    private View rootView;
    private ListRequestLoader loader;
    /**
     * Public so updateOrder and other callers can reach dataList; it stays null until the first
     * onCreateView.
     */
    public OrderAdapter orderAdapter;
    /**
     * Set only by newInstance, not through fragment arguments; it is read when the request is
     * built and in every updateOrder call.
     */
    private int type;

    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        fragment.type = type;
        return fragment;
    }

    /**
     * Applies one rule per type. Type 1 rewrites the status of the first row whose order number
     * matches. With payStatus 6, types 2 and 3 remove the first matching row. With payStatus 3,
     * type 5 appends the given bean with its status set and type 3 removes it. Example: type 2,
     * payStatus 6, with order number A at index 4, removes index 4; the same call on type 1 only
     * sets that row's status to 6.
     */
    public final void updateOrder(OrderListBean orderListBean, int payStatus) {
        if (orderAdapter != null) {
            if (type == 1) {
                for (int i = 0; i < orderAdapter.dataList.size(); i++) {
                    if (orderListBean.getOrderNo().equals(orderAdapter.dataList.get(i).getOrderNo())) {
                        orderAdapter.dataList.get(i).setOrderStatus(payStatus);
                        orderAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            if (payStatus == 6) {
                if (type == 2 || type == 3) {
                    for (int i = 0; i < orderAdapter.dataList.size(); i++) {
                        if (orderListBean.getOrderNo().equals(orderAdapter.dataList.get(i).getOrderNo())) {
                            orderAdapter.dataList.remove(i);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            if (payStatus == 3) {
                if (type == 5) {
                    orderListBean.setOrderStatus(payStatus);
                    orderAdapter.dataList.add(orderListBean);
                    orderAdapter.notifyDataSetChanged();
                }
                if (type == 3) {
                    // Removes through List.remove(Object), which matches using OrderListBean's
                    // equals rather than comparing order numbers as the loops above do.
                    orderAdapter.dataList.remove(orderListBean);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_order, container, false);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fragment_order_swipe);
            swipeRefreshLayout.setColorSchemeResources(R.color.style);
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_order_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new SpacingDecoration());
            orderAdapter = new OrderAdapter((BaseActivity) getActivity());
            LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter(orderAdapter);
            recyclerView.setAdapter(wrapperAdapter);
            OrderListRequest request = new OrderListRequest();
            request.setType(type);
            loader = new ListRequestLoader(this, swipeRefreshLayout, wrapperAdapter, request, OrderListResponse.class,
                    "https://api.payservice.example/v1/rest/order/getOrderList");
            loader.load();
        }
        return rootView;
    }

}
