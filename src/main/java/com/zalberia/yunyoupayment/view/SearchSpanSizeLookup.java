package com.zalberia.yunyoupayment.view;

import android.support.v7.widget.GridLayoutManager;

import com.zalberia.yunyoupayment.adapter.SearchBeforeAdapter;

/**
 * In the three-column search grid a header takes the whole row, each term one cell.
 */
public class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private SearchBeforeAdapter adapter;

    public SearchSpanSizeLookup(SearchBeforeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == SearchBeforeAdapter.TYPE_HEADER ? 3 : 1;
    }
}
