package com.zalberia.common.net;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.model.ApiError;
import com.zalberia.common.net.model.ParseError;
import com.zalberia.common.net.model.StatusError;

import java.nio.charset.Charset;

/**
 * A server call made by RequestBuilder: it posts {@link #request} and parses the reply into
 * {@link #baseResponse}. A reply with code ApiResponse.SUCCESS goes to the callback, any other
 * code to the error listener as an ApiError.
 */
public abstract class BaseRequest extends Request<ApiResponse> {

    /** The request body object. */
    protected Object request;

    /** The class the reply is parsed into. */
    protected Class<? extends ApiResponse> baseResponse;

    protected ResponseCallback showData;

    private Dialog loadingDialog;

    /**
     * @param loadingDialog shown while the call runs, null for none
     */
    public BaseRequest(int method, String url, Response.ErrorListener errorListener, Dialog loadingDialog) {
        super(method, url, errorListener);
        this.loadingDialog = loadingDialog;
    }

    /**
     * Runs on the network thread; the reply has been decoded to JSON text by then.
     */
    @Override
    protected Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
        if (response.statusCode != 200) {
            toastNetwork();
            return Response.error(new StatusError());
        }
        try {
            ApiResponse rsp = JSON.parseObject(new String(response.data, Charset.forName("UTF-8")), baseResponse);
            showData.doBack(rsp);
            return Response.success(rsp, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError());
        }
    }

    /**
     * Runs on the main thread.
     */
    @Override
    protected void deliverResponse(ApiResponse response) {
        if (response.getCode() == ApiResponse.SUCCESS) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            showData.onSuccess(response);
        } else {
            // RequestBuilder tags each request with the screen that sent it.
            BaseActivity activity = getTag() instanceof BaseActivity ? (BaseActivity) getTag() : null;
            getErrorListener().onErrorResponse(new ApiError(response, activity));
        }
    }

    /**
     * Tells the user that the network call failed; callable from any thread.
     */
    protected void toastNetwork() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RequestBuilder.application, R.string.network_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
