/*
 * Keeps the typed keyword between the two steps of an SMS check. onInput stores it and posts the
 * account to ApiPaths.SMS_SEND. onSuccess, run later on the main thread, opens
 * FindPasswordSmsActivity with the phone from the reply and that keyword.
 */
package com.zalberia.common.listener;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.UsageScenesRequest;
import com.zalberia.api.response.SmsSendResponse;
import com.zalberia.common.activity.FindPasswordAskActivity;
import com.zalberia.common.activity.FindPasswordSmsActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.InputDialog;

/**
 * Takes a phone or passport number and has a code sent by SMS to the account's phone, which the
 * reply names; then the code is asked for.
 */
public class PhoneOrPassportListener implements InputDialog.Listener, ResponseCallback<SmsSendResponse> {

    private FindPasswordAskActivity activity;
    private String keyword;

    public PhoneOrPassportListener(FindPasswordAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String keyword) {
        this.keyword = keyword;
        UsageScenesRequest request = new UsageScenesRequest();
        request.setAccount(keyword);
        request.setUsingScenes(2);
        // The default loading dialog and toast stay on for this call.
        RequestBuilder.with(activity)
                .setRequest(request)
                .responseType(SmsSendResponse.class)
                .callback(this)
                .send(ApiPaths.SMS_SEND);
    }

    /**
     * Nothing has to happen on the network thread before delivery.
     */
    @Override
    public void doBack(SmsSendResponse response) {
    }

    @Override
    public void onSuccess(SmsSendResponse response) {
        FindPasswordSmsActivity.start(activity, response.getPhone(), keyword);
    }

    /**
     * Returning false leaves the failure unhandled, so RequestBuilder's delivery toasts the
     * server's message when there is one.
     */
    @Override
    public boolean onError(ErrorInfo error, Object response) {
        return false;
    }
}
