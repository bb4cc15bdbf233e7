/*
 * Pays an order by card: the card details and pay password become a payment request, the order
 * number is added to it, and a PayTask is made for the pay-order path with the payment type.
 */
package com.zalberia.common.payment;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.PaymentRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.helper.PayTask;
import com.zalberia.payment.callbacks.PaySuccessCallback;

/**
 * Pays an order; the server takes the amount from the order.
 */
public class PaymentSubmit {

    public PaymentSubmit(BaseActivity activity, String orderNo, String cardId, String cvv, String validityDate,
                         String payPassword) {
        PaymentRequest request = PayTask.request(cardId, cvv, validityDate, payPassword);
        // The request is built from the card fields alone, so the order it pays is set afterwards.
        request.setOrderNo(orderNo);
        new PayTask(activity, request, ApiPaths.PAY_ORDER, PaySuccessCallback.PayType.PAYMENT);
    }
}
