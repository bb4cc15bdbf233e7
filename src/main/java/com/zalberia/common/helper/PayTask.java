package com.zalberia.common.helper;

import android.os.Handler;
import android.os.Message;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.PaymentRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.view.PayWaitDialog;
import com.zalberia.payment.callbacks.PaySuccessCallback;

import java.util.UUID;

/**
 * Sends a payment at once and shows the wait dialog until PaySuccessCallback has the result. While
 * the server answers that the payment is still being processed, the callback asks this handler to
 * send it again, with the same requestNo, two seconds later.
 */
public class PayTask extends Handler {

    private BaseActivity activity;
    private PaymentRequest request;
    private String path;
    private PaySuccessCallback.PayType payType;
    private PayWaitDialog dialog;
    private long startTime;

    /**
     * A transfer of money to the payee (the tour leader).
     */
    public PayTask(BaseActivity activity, String payeeId, String remarks, String money, String cardId,
                   String cvv, String validityDate, String payPassword) {
        this(activity, transfer(payeeId, remarks, money, request(cardId, cvv, validityDate, payPassword)),
                ApiPaths.PAY_LEADER, PaySuccessCallback.PayType.TRANSFER);
    }

    /**
     * request is complete: request() gives its card part.
     */
    public PayTask(BaseActivity activity, PaymentRequest request, String path, PaySuccessCallback.PayType payType) {
        this.activity = activity;
        this.request = request;
        this.path = path;
        this.payType = payType;
        dialog = new PayWaitDialog(activity);
        dialog.show();
        startTime = System.currentTimeMillis();
        send();
    }

    /**
     * The card part of a payment, under a new requestNo.
     */
    public static PaymentRequest request(String cardId, String cvv, String validityDate, String payPassword) {
        PaymentRequest request = new PaymentRequest();
        request.setRequestNo(UUID.randomUUID().toString());
        request.setCardId(cardId);
        request.setCvv(cvv);
        request.setValidityDate(validityDate);
        request.setPayPassword(payPassword);
        return request;
    }

    private static PaymentRequest transfer(String payeeId, String remarks, String money, PaymentRequest request) {
        request.setPayeeId(payeeId);
        request.setRemarks(remarks);
        request.setMoney(money);
        return request;
    }

    private void send() {
        RequestBuilder.with(activity)
                .setRequest(request)
                .responseType(ApiResponse.class)
                .setShowLoading(false)
                // PaySuccessCallback shows every outcome itself.
                .setShowToast(false)
                .callback(new PaySuccessCallback(activity, startTime, this, dialog, payType, null))
                .send(path);
    }

    @Override
    public void handleMessage(Message msg) {
        send();
    }
}
