/*
 * Shows each sub-category name centred in a one-line row and reports a tap to the listener as the
 * row's adapter position.
 */
package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalberia.http.bean.ItemSortListBean;

import java.util.List;

/**
 * The sub-categories of the chosen category, one grid cell each. A tap reports the cell's
 * position.
 */
public class ItemAdapter extends OneLineAdapter<ItemSortListBean> {

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    private OnItemClickListener listener;

    /**
     * The listener is called without a null check, so it has to be given.
     */
    public ItemAdapter(List<ItemSortListBean> items, Context context, OnItemClickListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    protected void bind(final RecyclerView.ViewHolder holder, TextView text, ItemSortListBean item) {
        text.setGravity(Gravity.CENTER);
        text.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after rows are inserted or removed. It is RecyclerView.NO_POSITION
                // (-1) while the row is being removed.
                listener.onItemClicked(holder.getAdapterPosition());
            }
        });
    }
}
