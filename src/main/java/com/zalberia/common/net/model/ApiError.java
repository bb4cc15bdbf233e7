package com.zalberia.common.net.model;

import com.android.volley.VolleyError;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;

/**
 * The server answered, with a code other than ApiResponse.SUCCESS.
 */
public class ApiError extends VolleyError {

    private ApiResponse response;

    private BaseActivity activity;

    /**
     * @param activity the screen that sent the request, null when it was not sent from one
     */
    public ApiError(ApiResponse response, BaseActivity activity) {
        this.response = response;
        this.activity = activity;
    }

    public ApiResponse getResponse() {
        return response;
    }

    public BaseActivity getActivity() {
        return activity;
    }
}
