package com.zalberia.common.volley;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.http.request.BasePageRequest;

/**
 * The paged loader of the old layer's lists: pages come as FastJsonRequests from an absolute URL.
 * A wrapped BaseAdapter takes each page; the listener, if any, gets each page first.
 */
public class ListRequestLoader extends PagedLoader<ResponseListener> {

    /**
     * Gets each page the loader receives.
     */
    public interface DataListener {
        void onDataLoaded(ResponseListener response);
    }

    public DataListener listener;

    @SuppressWarnings("unchecked")
    public ListRequestLoader(BaseActivity activity, SwipeRefreshLayout swipeRefreshLayout, LoadMoreAdapter adapter,
                             BasePageRequest request, Class<? extends ResponseListener> responseClass, String url) {
        super(activity, swipeRefreshLayout, adapter, request, (Class<ResponseListener>) responseClass, url);
        setListener(new Listener<ResponseListener>() {
            @Override
            public boolean onPreLoad(ResponseListener data) {
                return false;
            }

            @Override
            public boolean onLoaded(ResponseListener data) {
                if (listener != null) {
                    listener.onDataLoaded(data);
                }
                return false;
            }

            @Override
            public void onError(ErrorInfo errorInfo, Object data) {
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

    @Override
    protected void send(RequestBuilder builder, String url) {
        builder.send(url, FastJsonRequest.class);
    }
}
