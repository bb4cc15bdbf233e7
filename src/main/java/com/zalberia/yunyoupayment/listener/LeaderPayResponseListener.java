package com.zalberia.yunyoupayment.listener;

import android.text.TextUtils;

import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.response.InitLeaderPayResponse;
import com.zalberia.yunyoupayment.activity.PayActivity;

/**
 * Opens the payment to a leader that the server has set up (initLeaderGiro): a user with a
 * default card pays with a bound card, any other user enters a card.
 */
public class LeaderPayResponseListener implements ResponseListener2<InitLeaderPayResponse> {

    private BaseActivity activity;

    public LeaderPayResponseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InitLeaderPayResponse response) {
        if (TextUtils.isEmpty(response.getDefaultCardid())) {
            PayActivity.launch(activity, response);
        } else {
            PayHadBindActivity.start(activity, response.getLeaderHead(), response.getLeaderName(),
                    response.getLeaderId(), null, null);
        }
    }

    @Override
    public boolean onError(int code, InitLeaderPayResponse response) {
        return false;
    }

    @Override
    public void onRequestFailed(InitLeaderPayResponse response) {
    }
}
