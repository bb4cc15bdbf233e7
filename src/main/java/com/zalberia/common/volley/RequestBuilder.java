package com.zalberia.common.volley;

import android.support.v4.app.Fragment;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.BaseRequest;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

/**
 * Sends one old-layer call; its settings are public fields:
 * <pre>
 * RequestBuilder builder = RequestBuilder.with(this);
 * builder.request = body;
 * builder.listener = this;
 * builder.responseClass = Reply.class;
 * builder.send("https://host.example/v1/rest/...", FastJsonRequest.class);
 * </pre>
 * The call goes through the current layer's RequestBuilder: the app's one queue (whose run-setting
 * rewriter sends absolute URLs to the stand-in server), its loading dialog, its tag for
 * cancelling, its handling of failures (the reply's msg or the network failure is toasted unless
 * the listener handles it) and its session filling (a request that is an
 * api.request.BankCardListRequest, such as BaseTokenRequest, gets the user's userId and token).
 */
public class RequestBuilder {

    /** The body object, sent as fastjson JSON. */
    public Object request;

    /** Gets the outcome; may stay null. */
    public ResponseListener2 listener;

    /** The class the reply is parsed into. */
    public Class<? extends ApiResponse> responseClass = BaseResponse.class;

    /** Whether a loading dialog shows until the reply. */
    public boolean showLoading = true;

    private com.zalberia.common.net.RequestBuilder call;

    public static RequestBuilder with(BaseActivity activity) {
        RequestBuilder builder = new RequestBuilder();
        builder.call = com.zalberia.common.net.RequestBuilder.with(activity);
        return builder;
    }

    /**
     * The call belongs to the fragment's activity.
     */
    public static RequestBuilder with(Fragment fragment) {
        RequestBuilder builder = new RequestBuilder();
        builder.call = com.zalberia.common.net.RequestBuilder.with(fragment);
        return builder;
    }

    /**
     * Posts the request to the absolute URL.
     *
     * @param requestClass the transport, FastJsonRequest
     */
    public void send(String url, Class<? extends BaseRequest> requestClass) {
        call.setRequest(request).responseType(responseClass).setShowLoading(showLoading)
                .callback(new ListenerCallback(listener)).send(url, requestClass);
    }

    /**
     * Hands the current layer's outcome to a ResponseListener2.
     */
    private static class ListenerCallback implements ResponseCallback<Object> {

        private ResponseListener2 listener;

        ListenerCallback(ResponseListener2 listener) {
            this.listener = listener;
        }

        @Override
        public void doBack(Object response) {
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(Object response) {
            if (listener != null) {
                listener.onSuccess(response);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onError(ErrorInfo error, Object response) {
            if (listener == null) {
                return false;
            }
            ApiResponse reply = response instanceof ApiResponse ? (ApiResponse) response : null;
            if (listener.onError(reply == null ? -1 : reply.getCode(), reply)) {
                return true;
            }
            listener.onRequestFailed(reply);
            return false;
        }
    }
}
