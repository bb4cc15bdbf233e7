/*
 * Shows goods through a GoodsAdapter under a sort row inflated from item_sort_header. The sort
 * row's holder receives the listener given to the constructor, so sort changes reach the caller.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.GoodsBean;
import com.zalberia.yunyoupayment.holder.SortHeaderHolder;

/**
 * A region's goods search results under the sort row.
 */
public class ShoppingGoodsAdapter extends HeaderAdapter<GoodsBean> {

    /**
     * Kept so createHeader can hand it to each header holder it builds.
     */
    private SortHeaderHolder.OnSortChangeListener sortListener;

    public ShoppingGoodsAdapter(BaseActivity activity, SortHeaderHolder.OnSortChangeListener sortListener) {
        super(new GoodsAdapter(activity, false));
        this.sortListener = sortListener;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent) {
        // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
        return new SortHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_header, parent, false),
                sortListener);
    }
}
