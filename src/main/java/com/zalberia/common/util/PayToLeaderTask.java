package com.zalberia.common.util;

import android.widget.Toast;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.PayToLeaderRequest;

/**
 * Pays a leader as soon as it is made: the request goes out with the loading dialog, and a
 * payment the server takes closes the paying screen with a notice. A refused payment shows the
 * server's message and leaves the screen open.
 */
public class PayToLeaderTask implements ResponseListener2<BaseResponse> {

    private BaseActivity activity;

    public PayToLeaderTask(BaseActivity activity, PayToLeaderRequest request) {
        this.activity = activity;
        RequestBuilder builder = RequestBuilder.with(activity);
        builder.request = request;
        builder.listener = this;
        builder.responseClass = BaseResponse.class;
        builder.send("https://service.payments.example/v1/rest/payment/payToLeader", FastJsonRequest.class);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Toast.makeText(activity, R.string.transfer_success, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public boolean onError(int code, BaseResponse response) {
        return false;
    }

    @Override
    public void onRequestFailed(BaseResponse response) {
    }
}
