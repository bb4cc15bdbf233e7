package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.holder.SortHeaderHolder;

/**
 * A region's goods search results under the sort row.
 */
public class ShoppingGoodsAdapter extends GoodsAdapter {

    private static final int TYPE_SORT = 1;

    private SortHeaderHolder.OnSortChangeListener sortListener;

    public ShoppingGoodsAdapter(BaseActivity activity, SortHeaderHolder.OnSortChangeListener sortListener) {
        super(activity, false);
        this.sortListener = sortListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SORT : super.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SORT) {
            return new SortHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_header, parent, false),
                    sortListener);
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
