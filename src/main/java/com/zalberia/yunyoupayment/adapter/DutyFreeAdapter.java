/*
 * Shows duty-free entries in a RecyclerView, inflating one item_duty_free_layout row per
 * DutyFreeInfo and letting the holder fill it in. The list is held by reference and a null list
 * shows as empty.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.api.entity.DutyFreeInfo;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.viewholder.DutyFreeViewHolder;

import java.util.List;

public class DutyFreeAdapter extends RecyclerView.Adapter<DutyFreeViewHolder> {
    private List<DutyFreeInfo> items;

    public DutyFreeAdapter(List<DutyFreeInfo> items) {
        this.items = items;
    }

    @Override
    public DutyFreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new DutyFreeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_duty_free_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(DutyFreeViewHolder holder, int position) {
        // Binding uses only the row's own entry; no position or listener is passed.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
