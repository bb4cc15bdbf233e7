package com.zalberia.common.volley;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.http.request.BasePageRequest;

/**
 * Loads a paged old-layer list (FastJsonRequest to an absolute URL) into a footer-wrapping
 * adapter: pulling the SwipeRefreshLayout reloads the first page, reaching the footer loads the
 * next one. A wrapped BaseAdapter takes each page (page 1 replaces its items, later pages add to
 * them); the listener, if any, gets each page first.
 */
public class ListRequestLoader {

    /**
     * Gets each page the loader receives.
     */
    public interface DataListener {
        void onDataLoaded(ResponseListener response);
    }

    public DataListener listener;

    private BaseActivity activity;

    private SwipeRefreshLayout swipeRefreshLayout;

    private LoadMoreAdapter adapter;

    private BasePageRequest request;

    private Class<? extends ResponseListener> responseClass;

    private String url;

    /** The page the next load() asks for. */
    private int page = 1;

    /** The last page received. */
    private int currentPage;

    public ListRequestLoader(BaseActivity activity, SwipeRefreshLayout swipeRefreshLayout, LoadMoreAdapter adapter,
                             BasePageRequest request, Class<? extends ResponseListener> responseClass, String url) {
        this.activity = activity;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.adapter = adapter;
        this.request = request;
        this.responseClass = responseClass;
        this.url = url;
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

    /**
     * The calls belong to the fragment's activity.
     */
    public ListRequestLoader(Fragment fragment, SwipeRefreshLayout swipeRefreshLayout, LoadMoreAdapter adapter,
                             BasePageRequest request, Class<? extends ResponseListener> responseClass, String url) {
        this((BaseActivity) fragment.getActivity(), swipeRefreshLayout, adapter, request, responseClass, url);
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
        RequestBuilder builder = RequestBuilder.with(activity);
        builder.request = request;
        builder.responseClass = responseClass;
        builder.showLoading = false;
        builder.listener = new ResponseListener2<ResponseListener>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(ResponseListener response) {
                swipeRefreshLayout.setRefreshing(false);
                currentPage = response.getCurrentPage();
                if (listener != null) {
                    listener.onDataLoaded(response);
                }
                if (adapter.getWrappedAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter) adapter.getWrappedAdapter()).setPage(response);
                }
                adapter.setHasMore(response.getCurrentPage() < response.getTotalPage());
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onError(int code, ResponseListener response) {
                swipeRefreshLayout.setRefreshing(false);
                // The footer offers a retry.
                adapter.refreshFootState();
                return false;
            }

            @Override
            public void onRequestFailed(ResponseListener response) {
            }
        };
        builder.send(url, FastJsonRequest.class);
    }
}
