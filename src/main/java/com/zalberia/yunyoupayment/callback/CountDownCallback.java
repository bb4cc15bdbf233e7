/*
 * Starts the SMS code button's countdown once the send request succeeds. An error or a failed
 * request leaves the button as it was.
 */
package com.zalberia.yunyoupayment.callback;

import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.VerifyCodeTimer;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.yunyoupayment.R;

/**
 * Once the SMS code has been sent, its button counts down 60 s and cannot be pressed meanwhile.
 */
public class CountDownCallback implements ResponseListener2<BaseResponse> {

    private BaseActivity activity;
    private TextView codeButton;

    public CountDownCallback(BaseActivity activity, TextView codeButton) {
        this.activity = activity;
        this.codeButton = codeButton;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // 60 * 1000 ms in all, ticking every 1000 ms, gives 60 ticks; the get_proving_code text is
        // passed to the timer together with the button.
        new VerifyCodeTimer(60 * 1000, 1000, codeButton, activity.getString(R.string.get_proving_code)).start();
    }

    @Override
    public boolean onError(int code, BaseResponse response) {
        return false;
    }

    /**
     * No timer starts here, so after a failed send the button can be pressed again at once.
     */
    @Override
    public void onRequestFailed(BaseResponse response) {
    }
}
