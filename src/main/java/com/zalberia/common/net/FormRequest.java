/*
 * Sends the request object as a URL-encoded form built by reflection over its getByName methods,
 * with no extra headers. A status 200 reply is parsed as UTF-8 JSON into the type held in
 * baseResponse and handed to the callback's doBack before Volley delivers it. Any other status
 * becomes a StatusError, and a parse or doBack failure becomes a ParseError; both also show the
 * network toast.
 */
package com.zalberia.common.net;

import android.app.Dialog;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zalberia.common.net.model.ParseError;
import com.zalberia.common.net.model.StatusError;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

public class FormRequest extends BaseRequest {


    public FormRequest(int method, String url, Response.ErrorListener baseResponse,
                       Dialog showData) {
        super(method, url, baseResponse, showData);
    }


    @Override
    public byte[] getBody() {
        // A call whose parameters are all in its URL has no body.
        if (request == null) {
            return null;
        }
        try {
            StringBuilder encodedParams = new StringBuilder();
            // getDeclaredMethods leaves out inherited methods and returns them in no guaranteed
            // order, so the order of the pairs can vary.
            java.lang.reflect.Method[] methods = request.getClass().getDeclaredMethods();

            for (java.lang.reflect.Method method : methods) {
                if (method.getName().contains("getByName")) {
                    // A getter that returns null throws here, and the exception ends up rethrown
                    // below as an encoding error.
                    String value = method.invoke(request).toString();
                    String key = method.getName().replace("getByName", "");
                    // The prefix is stripped and the first letter lowered, e.g. "getByNameUserId"
                    // becomes "UserId" and then "userId".
                    key = key.replaceFirst(key.substring(0, 1), key.substring(0, 1).toLowerCase());

                    encodedParams.append(URLEncoder.encode(key, getParamsEncoding()));
                    encodedParams.append('=');
                    encodedParams.append(URLEncoder.encode(value, getParamsEncoding()));
                    // Each pair is followed by "&", so the body ends with one, e.g. "a=1&b=2&".
                    encodedParams.append("&");
                }
            }
            Log.e("ServiceHttp_request", encodedParams.toString());
            return encodedParams.toString().getBytes(getParamsEncoding());
        } catch (Exception uee) {
            throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), uee);
        }
    }

    @Override
    public Map<String, String> getHeaders() {

        // Returns an empty map instead of the base headers, so no extra headers are added.
        return Collections.emptyMap();
    }

    @Override
    protected Response<ApiResponse> parseNetworkResponse(
            NetworkResponse response) {
        Response<ApiResponse> result;// 最终返回给handler的数据
        if (response.statusCode != 200) {
            toastNetwork();
            Log.e("ServiceHttp_error", "返回码出错   状态码：" + response.statusCode);
            result = Response.error(new StatusError());
        } else {
            try {
                ApiResponse rsp = null;
                String rspStr = new String(response.data, Charset.forName("UTF-8"));
                Log.e("ServiceHttp_backJson", rspStr);
                // The parse target is the type held in baseResponse.
                rsp = JSON.parseObject(rspStr, baseResponse);
                // doBack runs before Response.success is built, so an exception thrown inside it
                // turns a valid reply into a ParseError.
                showData.doBack(rsp);// 让子类特有的doBack内容执行
                result = Response.success(rsp,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                toastNetwork();
                Log.e("ServiceHttp_error", "解析过程或doBack出错", e);
                result = Response.error(new ParseError());
            }

        }
        return result;
    }
}
