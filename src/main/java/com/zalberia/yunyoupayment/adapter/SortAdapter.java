/*
 * Binds each category's name and selection colors. On a tap it moves the single selection to the
 * tapped row, redraws the list and tells the listener which position was chosen.
 */
package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.http.bean.SortListBean;

import java.util.List;

/**
 * The top-level categories down the left side. The selected one stands out; a tap selects a
 * category and reports its position.
 */
public class SortAdapter extends OneLineAdapter<SortListBean> {

    public interface OnSortListener {
        void onSortSelected(int position);
    }

    private OnSortListener listener;

    public SortAdapter(Context context, List<SortListBean> sorts, OnSortListener listener) {
        super(sorts);
        this.listener = listener;
    }

    @Override
    protected void bind(final RecyclerView.ViewHolder holder, TextView text, SortListBean sort) {
        text.setText(sort.getName());
        text.setTextColor(sort.isSelect() ? Color.parseColor("#2F8BDC") : Color.parseColor("#333333"));
        holder.itemView.setBackgroundColor(sort.isSelect() ? Color.WHITE : Color.parseColor("#f7f7f7"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it stays right after rows
                // move. While the row is pending it is -1, which selects nothing and reports -1.
                int selected = holder.getAdapterPosition();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(i == selected);
                }
                // Every row is redrawn because both the old and the new selected rows change
                // colors.
                notifyDataSetChanged();
                listener.onSortSelected(selected);
            }
        });
    }
}
