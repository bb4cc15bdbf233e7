/*
 * Starts a verification-code countdown on a text view after a request succeeds. The constructor
 * stores the timer, view and context, and startCountdown replaces the stored timer with a fresh
 * one and starts it. doBack reaches an empty hook and onError always returns false.
 */
package com.zalberia.payment.callbacks;

import android.content.Context;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.VerifyCodeTimer;

public class CountdownCallback implements ResponseCallback {

  private VerifyCodeTimer timer;
  private TextView        codeView;
  private Context context;

  @Override public void doBack(Object o) {
    afterCountdown((ApiResponse) o);
  }

  @Override public void onSuccess(Object o) {
    startCountdown((ApiResponse) o);
  }

  public void afterCountdown(ApiResponse result) {
  }

  public CountdownCallback(VerifyCodeTimer timer1, TextView codeView1, Context context1) {
    timer = timer1;
    codeView = codeView1;
    context = context1;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    return false;
  }

  public void startCountdown(ApiResponse responseParam) {
    // A new timer is built on each success, so the one passed to the constructor is not the one
    // started here; the arguments are 60 * 1000 = 60000 and 1000, the code view and the
    // get_proving_code string.
    timer = new VerifyCodeTimer(60 * 1000, 1000, codeView,
        context.getString(R.string.get_proving_code));
    timer.start();
  }
}
