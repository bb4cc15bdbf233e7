package com.zalberia.yunyoupayment.view;

import android.support.v7.widget.GridLayoutManager;

import com.zalberia.yunyoupayment.adapter.FilterAdapter;

/**
 * In the three-column filter grid a filter's name takes the whole row, each option one cell.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private FilterAdapter adapter;

    public GridSpanSizeLookup(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == FilterAdapter.TYPE_TITLE ? 3 : 1;
    }
}
