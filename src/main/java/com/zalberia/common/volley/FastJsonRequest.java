package com.zalberia.common.volley;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.zalberia.common.net.BaseRequest;

import java.nio.charset.Charset;

/**
 * The old layer's transport: an HTTP POST whose body is the fastjson text of the request object
 * (UTF-8, Content-Type application/json), no encryption. The reply is plain JSON
 * {code, msg, ...fields}, parsed into the response class (BaseRequest); code
 * ApiResponse.SUCCESS is a success.
 */
public class FastJsonRequest extends BaseRequest {

    public FastJsonRequest(int method, String url, Response.ErrorListener errorListener, Dialog loadingDialog) {
        super(method, url, errorListener, loadingDialog);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return JSON.toJSONString(request).getBytes(Charset.forName("UTF-8"));
    }
}
