/*
 * Backs a selection dialog list that mixes three row kinds chosen by each LabelItem's type: 0 is a
 * title, 1 is a selectable label and any other value is a quantity row. getItemViewType returns
 * the type unchanged, so the holder made in onCreateViewHolder matches the cast in
 * onBindViewHolder.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.api.entity.LabelItem;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.holder.LabelViewHolder;
import com.zalberia.yunyoupayment.holder.QuantityViewHolder;
import com.zalberia.yunyoupayment.holder.TitleViewHolder;

import java.util.List;

public class SelectDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LabelItem> items;

    /**
     * Given to label holders only when they are created, so setListener has to run before the list
     * is laid out; holders made earlier keep the old value.
     */
    private LabelViewHolder.LabelClickListener listener;

    public SelectDialogAdapter(List<LabelItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0:标题；1:标签；2:数量；
        return viewType == 0 ? new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dialog_title, parent, false)) :
                viewType == 1 ? new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dialog_item, parent, false), this, listener) :
                        new QuantityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dialog_num, parent, false), this);
    }

    /**
     * Returns the adapter so the call can be chained onto the constructor.
     */
    public SelectDialogAdapter setListener(LabelViewHolder.LabelClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Label rows receive the whole list and their position rather than just their own item,
        // and were built with this adapter.
        if (items.get(position).getType() == 0) {
            ((TitleViewHolder) holder).bind(items.get(position));
        } else if (items.get(position).getType() == 1) {
            ((LabelViewHolder) holder).bind(items, position);
        } else {
            ((QuantityViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }
}
