/*
 * Reloads the bank card list on the owning activity when a request succeeds. onSuccess casts the
 * result to ApiResponse and hands it to refreshList, which ignores its content. doBack reaches an
 * empty hook, and onError always returns false.
 */
package com.zalberia.payment.callbacks;

import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

public class BankCardListRefreshCallback implements ResponseCallback {

  private MyBankCardListActivity activity;

  @Override public void doBack(Object o) {
    afterRefresh((ApiResponse) o);
  }

  @Override public void onSuccess(Object o) {
    refreshList((ApiResponse) o);
  }

  /**
   * Empty hook reached through doBack; a subclass can override it.
   */
  public void afterRefresh(ApiResponse resultParam) {
  }

  public BankCardListRefreshCallback(MyBankCardListActivity activityParam) {
    activity = activityParam;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    return false;
  }

  public void refreshList(ApiResponse responseParam) {
    activity.loadBankCards();
  }
}
