/*
 * Feeds a list of regions into a RecyclerView, inflating one item_address_select row per region
 * and binding it with its position; each holder reports taps to the single RegionSelectListener
 * given at construction.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.api.response.RegionData;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.viewholder.AddressSelectHolder;

import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectHolder> {
    /**
     * Held by reference, so the owner's later changes show after a notify call; a null list counts
     * as zero rows.
     */
    private List<RegionData.Region> items;
    private AddressSelectHolder.RegionSelectListener listener;

    public AddressSelectAdapter(List<RegionData.Region> items, AddressSelectHolder.RegionSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public AddressSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressSelectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_select, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(AddressSelectHolder holder, int position) {
        // The holder gets the row's position alongside its region.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
