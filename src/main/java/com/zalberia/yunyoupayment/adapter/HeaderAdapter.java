/*
 * Wraps a row adapter and shifts every position by one so that position 0 is a header the subclass
 * builds. The items live in the wrapped adapter: setItems and getItems pass straight through,
 * while view types and binding are delegated with position minus one. The count is always one more
 * than the rows', so an empty row adapter still shows the header.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseAdapter;

import java.util.List;

/**
 * One header row over the rows of another adapter, which holds the items and binds them.
 */
public abstract class HeaderAdapter<T> extends BaseAdapter<T, RecyclerView.ViewHolder> {

    /**
     * The rows' adapters use view type 0.
     */
    private static final int TYPE_HEADER = 1;

    private BaseAdapter<T, RecyclerView.ViewHolder> rows;

    protected HeaderAdapter(BaseAdapter<T, RecyclerView.ViewHolder> rows) {
        this.rows = rows;
    }

    protected abstract RecyclerView.ViewHolder createHeader(ViewGroup parent);

    @Override
    public void setItems(List<T> items) {
        rows.setItems(items);
    }

    @Override
    public List<T> getItems() {
        return rows.getItems();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rows, positions 1 to 3 map to rows 0 to 2; a row view type equal to TYPE_HEADER
        // would be built as a header by onCreateViewHolder.
        return position == 0 ? TYPE_HEADER : rows.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? createHeader(parent) : rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is created but never bound here, so createHeader has to fill it in.
        if (position > 0) {
            rows.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount() + 1;
    }
}
