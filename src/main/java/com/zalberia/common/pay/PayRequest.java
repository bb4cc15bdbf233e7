package com.zalberia.common.pay;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.PaymentRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.helper.PayTask;
import com.zalberia.payment.callbacks.PaySuccessCallback;

/**
 * Pays the attraction tickets of a group for a number of people; the server takes the unit price
 * from the ticket bundle.
 */
public class PayRequest {

    public PayRequest(String attractionsGroupId, String cardId, String cvv, String validityDate, String payPassword,
                      String peopleNum, String remarks, BaseActivity activity) {
        PaymentRequest request = PayTask.request(cardId, cvv, validityDate, payPassword);
        request.setAttractionsGroupId(attractionsGroupId);
        request.setPeopleNum(peopleNum);
        request.setRemarks(remarks);
        new PayTask(activity, request, ApiPaths.PAY_ATTRACTIONS, PaySuccessCallback.PayType.PAYMENT);
    }
}
