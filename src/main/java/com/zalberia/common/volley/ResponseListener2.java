package com.zalberia.common.volley;

/**
 * What an old-layer call (RequestBuilder) reports back, on the main thread.
 */
public interface ResponseListener2<T> {

    /**
     * A reply whose code is ApiResponse.SUCCESS.
     */
    void onSuccess(T response);

    /**
     * A failed call: a reply with another code, or no usable reply at all.
     *
     * @param code     the reply's code, or -1 when there is no reply (network, HTTP status, parse)
     * @param response the reply, or null when there is none
     * @return true when handled: no message is shown and {@link #onRequestFailed} is not called
     */
    boolean onError(int code, T response);

    /**
     * A failure that {@link #onError} left unhandled; its message (the reply's msg, or that the
     * network failed) is shown too.
     *
     * @param response the reply, or null when there is none
     */
    void onRequestFailed(T response);
}
