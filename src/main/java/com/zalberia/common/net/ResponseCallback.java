package com.zalberia.common.net;

import com.zalberia.common.net.model.ErrorInfo;

/**
 * What a server call reports back.
 */
public interface ResponseCallback<T> {
    /** Runs on the network thread with the parsed reply, before it is delivered. */
    void doBack(T response);

    /** Runs on the main thread with a reply whose code is ApiResponse.SUCCESS. */
    void onSuccess(T response);

    /**
     * @param response the reply for DATA, the local file for UPLOAD, else null
     * @return true when handled, so that no default message is shown
     */
    boolean onError(ErrorInfo error, Object response);
}
