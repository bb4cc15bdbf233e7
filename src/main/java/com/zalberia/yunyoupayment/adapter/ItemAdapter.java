package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.http.bean.ItemSortListBean;

import java.util.List;

/**
 * The sub-categories of the chosen category, one grid cell each. A tap reports the cell's
 * position.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    private List<ItemSortListBean> items;
    private OnItemClickListener listener;

    /**
     * Keeps the caller's list, not a copy.
     */
    public ItemAdapter(List<ItemSortListBean> items, Context context, OnItemClickListener listener) {
        this.items = items;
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
        TextView nameText = (TextView) holder.itemView.findViewById(android.R.id.text1);
        nameText.setGravity(Gravity.CENTER);
        nameText.setText(items.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
