// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.recycler.holder;

import android.view.View;

import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.recycler.callback.HolderCallback;

/**
 * The holder base under this name: a BaseViewHolder that also receives the recycler
 * HolderCallbacks registered on its adapter.
 */
public abstract class BaseHolder<T> extends BaseViewHolder<T> {

    public BaseHolder(View view) {
        super(view);
    }

    public void bindCallback(HolderCallback callback) {
    }
}
