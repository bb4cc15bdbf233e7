// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.manymobi.ljj.adapter.callback.HolderCallback;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.manymobi.ljj.adapter.listener.ItemListener;
import com.manymobi.ljj.adapter.listener.ViewHolderListener;

/**
 * A row of a BaseRecyclerAdapter. Subclasses carry a layout annotation and a public (View)
 * constructor; the adapter creates them, hands them the registered listeners and binds items.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * Shows the item at the given adapter position.
     */
    public abstract void bind(int position, T item);

    /**
     * Receives each registered object that is an adapter HolderCallback; subclasses keep the
     * ones they use.
     */
    public void bindCallback(HolderCallback callback) {
    }

    public void setListener(AdapterListener listener) {
    }

    public void setListener(ItemListener listener) {
    }

    public void setListener(ViewHolderListener listener) {
    }
}
