/*
 * Base RecyclerView adapter that holds a list of items and can replace or extend it from paged
 * results.
 */
package com.zalberia.common.base;

import android.support.v7.widget.RecyclerView;

import com.zalberia.common.net.PageResult;

import java.util.List;

public abstract class BaseAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    private List<T> items;

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Page 1 replaces the list. Any other page number appends its data to the current list, e.g.
     * pages 1 then 2 of ten items each give twenty items.
     */
    public void setPage(PageResult<T> data) {
        if (data.getCurrentPage() == 1) {
            setItems(data.getPageData());
        } else {
            getItems().addAll(data.getPageData());
        }
    }
}
