package com.zalberia.yunyoupayment.listener;

import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.response.SubmitOrderResponse;
import com.zalberia.yunyoupayment.activity.OrderResultActivity;
import com.zalberia.yunyoupayment.activity.OrderReviewActivity;

/**
 * A saved order replaces the order preview with its result: goods in stock are paid now, an
 * order for goods out of stock waits for the leader (delivery by the leader, buy type 2) or for
 * the shop (any other buy type) to confirm it.
 */
public class SubmitOrderListener implements ResponseListener2<SubmitOrderResponse> {

    private OrderReviewActivity activity;

    public SubmitOrderListener(OrderReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SubmitOrderResponse response) {
        int remindType;
        if (activity.getIntent().getBooleanExtra("isHad", false)) {
            remindType = OrderResultActivity.RemindType.TYPE_ONE;
        } else if (activity.getIntent().getIntExtra("type", 0) == 2) {
            remindType = OrderResultActivity.RemindType.TYPE_THREE;
        } else {
            remindType = OrderResultActivity.RemindType.TYPE_TWO;
        }
        OrderResultActivity.start(activity, remindType - 1, response.getOrderNo());
        activity.finish();
    }

    @Override
    public boolean onError(int code, SubmitOrderResponse response) {
        return false;
    }

    @Override
    public void onRequestFailed(SubmitOrderResponse response) {
    }
}
