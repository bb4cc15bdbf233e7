package com.zalberia.yunyoupayment.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * In a three-column grid a title row takes the whole row, any other row one cell.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * The view type of a title row.
     */
    public static final int TYPE_TITLE = 0;

    private RecyclerView.Adapter adapter;

    public GridSpanSizeLookup(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == TYPE_TITLE ? 3 : 1;
    }
}
