/*
 * Runs a countdown that disables a text view for its duration, shows the remaining seconds on each
 * tick, and restores the idle text and clickability when done; counting starts only once the
 * caller calls start().
 */
package com.zalberia.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {

    private TextView textView;
    private String idleText;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView textView, String idleText) {
        super(millisInFuture, countDownInterval);
        this.textView=textView;
        this.idleText=idleText;
        textView.setClickable(false);
    }

    @Override
    public void onFinish() {
        textView.setText(idleText);
        textView.setClickable(true);
        this.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds round half up, so 59,500 ms left is shown as 60.
        textView.setText("("+(Math.round((float)millisUntilFinished/1000))+"秒)");
    }
}
