/*
 * Records a completed card binding and reloads the card list. onSuccess casts the result and calls
 * markBindAndRefresh, doBack reaches an empty hook, and onError always returns false.
 */
package com.zalberia.payment.callbacks;

import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

public class BindCardSuccessCallback implements ResponseCallback {

  private MyBankCardListActivity activity;

  @Override public void doBack(Object o) {
    afterMark((ApiResponse) o);
  }

  @Override public void onSuccess(Object o) {
    markBindAndRefresh((ApiResponse) o);
  }

  public void afterMark(ApiResponse resultParam) {
  }

  public BindCardSuccessCallback(MyBankCardListActivity activityParam) {
    activity = activityParam;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    return false;
  }

  public void markBindAndRefresh(ApiResponse responseParam) {
    // Sets bindCollection to 1 on the application's user info before reloading, so the stored flag
    // changes even though the response body is never read.
    activity.getApp().getUserInfo().setBindCollection(1);
    activity.loadBankCards();
  }
}
