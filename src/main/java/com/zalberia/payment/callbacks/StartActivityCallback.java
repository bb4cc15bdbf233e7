/*
 * On success, records that a payment password is set, shows the server message as a toast, and
 * opens the activity whose class name was given to the constructor. doBack reaches an empty hook
 * and onError always returns false.
 */
package com.zalberia.payment.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

public class StartActivityCallback implements ResponseCallback {

  private BaseActivity activity;
  /**
   * A fully qualified class name, resolved with Class.forName when the response arrives.
   */
  private String            className;

  @Override public void doBack(Object o) {
    afterOpen((ApiResponse) o);
  }

  @Override public void onSuccess(Object o) {
    openTargetActivity((ApiResponse) o);
  }

  public void afterOpen(ApiResponse resultParam) {
  }

  public StartActivityCallback(BaseActivity activityParam, String className) {
    activity = activityParam;
    this.className = className;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    return false;
  }

  public void openTargetActivity(ApiResponse resultParam) {
    activity.getApp().getUserInfo().setIsPaymentPassword(1);
    Toast.makeText(activity, resultParam.getMsg(), Toast.LENGTH_SHORT).show();
    Intent intent = null;
    try {
      intent = new Intent(activity, Class.forName(className));
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    // CLEAR_TOP together with SINGLE_TOP brings an existing instance of the target to the front
    // and removes the activities above it, rather than stacking a new copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    activity.startActivity(intent);
  }
}
