package com.zalberia.yunyoupayment.listener;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.yunyoupayment.activity.MyBankCardActivity;

/**
 * After a card has been made the default or deleted, the card list is loaded again.
 */
public class BankCardResponseListener implements ResponseListener2<BaseResponse> {

    private MyBankCardActivity activity;

    public BankCardResponseListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadCards();
    }

    @Override
    public boolean onError(int code, BaseResponse response) {
        return false;
    }

    @Override
    public void onRequestFailed(BaseResponse response) {
    }
}
