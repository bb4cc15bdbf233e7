package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.http.bean.SortListBean;

import java.util.List;

/**
 * The top-level categories down the left side. The selected one stands out; a tap selects a
 * category and reports its position.
 */
public class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSortListener {
        void onSortSelected(int position);
    }

    private List<SortListBean> sorts;
    private OnSortListener listener;

    /**
     * Keeps the caller's list, not a copy.
     */
    public SortAdapter(Context context, List<SortListBean> sorts, OnSortListener listener) {
        this.sorts = sorts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SortListBean sort = sorts.get(position);
        TextView nameText = (TextView) holder.itemView.findViewById(android.R.id.text1);
        nameText.setText(sort.getName());
        nameText.setTextColor(sort.isSelect() ? Color.parseColor("#2F8BDC") : Color.parseColor("#333333"));
        holder.itemView.setBackgroundColor(sort.isSelect() ? Color.WHITE : Color.parseColor("#f7f7f7"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected = holder.getAdapterPosition();
                for (int i = 0; i < sorts.size(); i++) {
                    sorts.get(i).setSelect(i == selected);
                }
                notifyDataSetChanged();
                listener.onSortSelected(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sorts.size();
    }
}
