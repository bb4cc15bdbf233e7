/*
 * Marks the user as bound and closes the screen when a request succeeds. onSuccess passes the cast
 * response to markBindAndFinish, doBack reaches an empty hook, and onError always returns false.
 */
package com.zalberia.payment.callbacks;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

public class BindSuccessCallback implements ResponseCallback {

  private BaseActivity activity;

  @Override public void doBack(Object o) {
    afterBind((ApiResponse) o);
  }

  @Override public void onSuccess(Object o) {
    markBindAndFinish((ApiResponse) o);
  }

  public void afterBind(ApiResponse resultParam) {
  }

  public BindSuccessCallback(BaseActivity activityParam) {
    activity = activityParam;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    return false;
  }

  public void markBindAndFinish(ApiResponse responseParam) {
    // The flag is written before finish(), so it is already set on the application's user info
    // when the activity closes.
    activity.getApp().getUserInfo().setBindCollection(1);
    activity.finish();
  }
}
