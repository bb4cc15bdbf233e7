/*
 * Shows shops through a ShopAdapter under a header inflated from item_shopping_title. The header
 * holder is given the listener passed to the constructor, so header taps go to the caller.
 */
package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.bean.ShopBean;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.holder.ShoppingCallbacks;

/**
 * The shopping page: the region's shops under a title row whose "more" opens the whole list.
 */
public class ShoppingAdapter extends HeaderAdapter<ShopBean> {

    private ShoppingCallbacks.ShopListener shopListener;

    public ShoppingAdapter(Context context, ShoppingCallbacks.ShopListener shopListener) {
        // The Context is cast to BaseActivity, so passing any other Context throws
        // ClassCastException here.
        super(new ShopAdapter((BaseActivity) context));
        this.shopListener = shopListener;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new ShoppingCallbacks(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_title, parent, false),
                shopListener);
    }
}
