package com.zalberia.common.net;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zalberia.api.request.PageRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.model.ErrorInfo;

/**
 * Loads a paged list into a LoadMoreAdapter: pulling the SwipeRefreshLayout reloads the first
 * page, reaching the adapter's footer loads the next one. Each page goes through
 * {@link #load()}; the server answers with the page it was asked for in currentPage.
 */
public class PagedLoader<T extends PageResult> {

    /**
     * What a screen does with the pages.
     */
    public interface Listener<T> {
        /**
         * @return true to drop the page
         */
        boolean onPreLoad(T data);

        /**
         * Page 1 replaces the items, later pages add to them.
         *
         * @return true when the items were taken; otherwise a BaseAdapter inside the
         * LoadMoreAdapter takes the page itself
         */
        boolean onLoaded(T data);

        void onError(ErrorInfo errorInfo, Object data);
    }

    private BaseActivity activity;

    private SwipeRefreshLayout swipeRefreshLayout;

    private LoadMoreAdapter adapter;

    private PageRequest request;

    private Class<T> responseClass;

    private String path;

    private Listener<T> listener;

    /** The page the next load() asks for. */
    private int page = 1;

    /** The last page received. */
    private int currentPage;

    public PagedLoader(BaseActivity activity, SwipeRefreshLayout swipeRefreshLayout, LoadMoreAdapter adapter,
                       PageRequest request, Class<T> responseClass, String path) {
        this.activity = activity;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.adapter = adapter;
        this.request = request;
        this.responseClass = responseClass;
        this.path = path;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        adapter.setLoadMoreListener(new LoadMoreAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = currentPage + 1;
                load();
            }
        });
    }

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * Reloads from the first page, showing the refresh spinner.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        load();
    }

    /**
     * Asks for the first page, or for the next one when the footer called.
     */
    public void load() {
        request.setCurrentNum(page);
        page = 1;
        send(RequestBuilder.with(activity).setRequest(request).responseType(responseClass).setShowLoading(false)
                .callback(new ResponseCallback<T>() {
                    @Override
                    public void doBack(T response) {
                    }

                    @Override
                    public void onSuccess(T response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (listener != null && listener.onPreLoad(response)) {
                            return;
                        }
                        currentPage = response.getCurrentPage();
                        if ((listener == null || !listener.onLoaded(response))
                                && adapter.getWrappedAdapter() instanceof BaseAdapter) {
                            ((BaseAdapter) adapter.getWrappedAdapter()).setPage(response);
                        }
                        adapter.setHasMore(response.getCurrentPage() < response.getTotalPage());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onError(ErrorInfo error, Object response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The footer offers a retry.
                        adapter.refreshFootState();
                        if (listener != null) {
                            listener.onError(error, response);
                        }
                        return false;
                    }
                }), path);
    }

    /**
     * Sends the page request to the server's path.
     */
    protected void send(RequestBuilder builder, String path) {
        builder.send(path);
    }
}
