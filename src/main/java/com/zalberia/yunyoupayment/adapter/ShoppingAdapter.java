package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.holder.ShoppingCallbacks;

/**
 * The shopping page: the region's shops under a title row whose "more" opens the whole list.
 */
public class ShoppingAdapter extends ShopAdapter {

    private static final int TYPE_TITLE = 1;

    private ShoppingCallbacks.ShopListener shopListener;

    public ShoppingAdapter(Context context, ShoppingCallbacks.ShopListener shopListener) {
        super((BaseActivity) context);
        this.shopListener = shopListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TITLE : super.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new ShoppingCallbacks(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_title, parent, false),
                    shopListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            super.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }
}
