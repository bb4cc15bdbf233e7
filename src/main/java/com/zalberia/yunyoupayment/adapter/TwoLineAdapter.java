/*
 * Inflates the platform's two-line list item for every row. It fills text1 and text2 from the
 * subclass's firstLine and secondLine for the item at that position.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseAdapter;

/**
 * Rows of two lines of text, which the subclass takes from each item.
 */
public abstract class TwoLineAdapter<T> extends BaseAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Called again each time a row is bound; nothing is cached.
     */
    protected abstract CharSequence firstLine(T item);

    protected abstract CharSequence secondLine(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since ViewHolder is abstract; views are looked up again on
        // each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = getItems().get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(firstLine(item));
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(secondLine(item));
    }
}
