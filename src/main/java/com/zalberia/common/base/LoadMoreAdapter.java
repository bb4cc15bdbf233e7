/*
 * Wraps another RecyclerView adapter and, while hasMore is set, appends one footer row after its
 * items. Binding that footer fires the LoadMoreListener once, and the loading flag blocks repeats
 * until setHasMore is called again. Tapping the footer after a failure asks again. Only whole-set
 * change notices from the wrapped adapter are forwarded to this one.
 */
package com.zalberia.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.common.R;

public class LoadMoreAdapter<T extends RecyclerView.Adapter>
        extends RecyclerView.Adapter implements View.OnClickListener {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private T wrappedAdapter;

    private FootViewHolder footHolder;

    private boolean loading;

    private boolean hasMore;

    private LoadMoreListener loadMoreListener;

    public LoadMoreAdapter(T wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                LoadMoreAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1000 is the view type reserved for the footer, so the wrapped adapter's own types must
        // differ from it.
        if (viewType == -1000) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_loading, parent, false);
            footHolder = new FootViewHolder(view);
            return footHolder;
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position. With 10 items and hasMore set, the count is 11 and
        // position 10 is the footer.
        if (hasMore && position + 1 == getItemCount()) {
            return -1000;
        } else {
            return wrappedAdapter.getItemViewType(position);
        }
    }

    public T getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (hasMore && position + 1 == getItemCount()) {
            // loading stays true until setHasMore runs, so rebinding the footer while a request is
            // pending does not start another.
            if (!loading) {
                loading = true;
                loadMoreListener.onLoadMore();
            }
        } else {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return hasMore ? wrappedAdapter.getItemCount() + 1 : wrappedAdapter.getItemCount();
    }

    public void refreshFootState() {
        if (footHolder != null) {
            // An empty wrapped list shows the no-data message, otherwise the retry message. This
            // adapter is the click listener, so a tap reaches onClick.
            footHolder.bindFootState(this, wrappedAdapter.getItemCount() == 0);
        }
    }

    public void setHasMore(boolean hasMore) {
        // Clearing loading here lets the next footer bind request the next page.
        this.loading = false;
        this.hasMore = hasMore;
    }

    @Override
    public void onClick(View v) {
        // Retry path: shows the spinner and asks again without checking the loading flag.
        footHolder.showLoading();
        loadMoreListener.onLoadMore();
    }
}
