/*
 * Binds regions from the caller's list to RegionPicker holders built on simple_list_item_1. Each
 * holder gets the select listener, the current filter state, and a mark colour read once from
 * R.color.style. The adapter does no filtering itself and reports the list's size as it is, so the
 * screen changes the list and the two public fields and then notifies.
 */
package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.http.bean.RegionBean;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.picker.RegionPicker;

import java.util.List;

/**
 * The city list: letter headers and regions (RegionPicker rows). The screen sets isFiltering and
 * filterText while the user types.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionPicker> {

    public String filterText;
    public boolean isFiltering;

    private List<RegionBean> regions;
    private RegionPicker.RegionSelectListener listener;
    private int markColor;

    /**
     * Keeps the caller's list, not a copy.
     */
    public RegionAdapter(List<RegionBean> regions, Context context, RegionPicker.RegionSelectListener listener) {
        this.regions = regions;
        this.listener = listener;
        // The colour is resolved once here, so each bind reuses the value.
        markColor = context.getResources().getColor(R.color.style);
    }

    @Override
    public RegionPicker onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionPicker(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RegionPicker holder, int position) {
        // Every bind passes the current isFiltering and filterText, so a change to them shows only
        // on rows that are rebound after a notify.
        holder.bind(regions.get(position), isFiltering, filterText, markColor);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }
}
