/*
 * Copies profile fields from a UserProfile response into the application's UserInfo and releases
 * an optional CountDownLatch. The latch is counted down on success and on error, so a thread
 * waiting on it is released after either outcome. doBack reaches an empty hook and does not touch
 * the latch.
 */
package com.zalberia.payment.callbacks;

import com.zalberia.api.response.UserInfo;
import com.zalberia.api.response.UserProfile;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

import java.util.concurrent.CountDownLatch;

public class UserInfoCallback implements ResponseCallback {

  private BaseActivity       activity;
  /**
   * May be null, in which case no counting is done.
   */
  private CountDownLatch latch;

  @Override public void doBack(Object o) {
    afterSave((UserProfile) o);
  }

  @Override public void onSuccess(Object o) {
    saveUserInfo((UserProfile) o);
  }

  public void afterSave(UserProfile result) {
  }

  public UserInfoCallback(BaseActivity activityParam, CountDownLatch latchParam) {
    activity = activityParam;
    latch = latchParam;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    if (latch != null) {
      latch.countDown();
    }
    return false;
  }

  public void saveUserInfo(UserProfile userProfile) {
    UserInfo userInfo = activity.getApp().getUserInfo();

    userInfo.setHeadImage(userProfile.getHeadImage());
    userInfo.setIsPaymentPassword(userProfile.getIsPaymentPassword());
    userInfo.setNickname(userProfile.getNickname());
    userInfo.setPassportNo(userProfile.getPassportNo());
    userInfo.setSex(userProfile.getSex());
    // Six fields are copied; any other fields of the stored UserInfo keep their values.
    userInfo.setBindCollection(userProfile.getBindCollection());

    // The same object is set back on the application before the latch is released, so a waiting
    // thread resumes only after the update.
    activity.getApp().setUserInfo(userInfo);
    if (latch != null) {
      latch.countDown();
    }
  }
}
