/*
 * Base class for lists whose rows all use the platform layout simple_list_item_1. It creates those
 * rows, looks up their single TextView and passes it, with the item, to the subclass's bind. The
 * count and the items are read straight from the list field, so a caller that changes that list
 * must notify the adapter itself.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of one line of text over the caller's list, which is kept, not copied; the subclass fills
 * each row.
 */
public abstract class OneLineAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;

    protected OneLineAdapter(List<T> items) {
        this.items = items;
    }

    protected abstract void bind(RecyclerView.ViewHolder holder, TextView text, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder, (TextView) holder.itemView.findViewById(android.R.id.text1), items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
