/*
 * Compares the server's VersionInfo with the installed version code and keeps the highest version
 * seen, as JSON, in the "setting" preferences under "updateVersionCode". The showToast flag
 * decides whether the user sees anything: a toast when up to date, or the update dialog when a
 * newer version exists. doBack reaches an empty hook and onError always returns false.
 */
package com.zalberia.payment.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.zalberia.api.response.VersionInfo;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.AppUpdateHelper;

public class UpdateCheckCallback implements ResponseCallback {

  private BaseActivity activity;
  private boolean           showToast;

  @Override public void doBack(Object o) {
    afterCheck((VersionInfo) o);
  }

  @Override public void onSuccess(Object o) {
    checkVersion((VersionInfo) o);
  }

  public void afterCheck(VersionInfo responseParam) {
  }

  public UpdateCheckCallback(BaseActivity activityParam, boolean showToastParam) {
    activity = activityParam;
    showToast = showToastParam;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    return false;
  }

  public void checkVersion(VersionInfo versionInfo) {
    SharedPreferences sharedPreferences = activity.getSharedPreferences("setting", 0);

    // When nothing has been saved yet, the default "{}" is parsed instead of a stored object.
    String lastSavedUpdateVersion = sharedPreferences.getString("updateVersionCode", "{}");
    final VersionInfo lastInfo = com.alibaba.fastjson.JSON.parseObject(lastSavedUpdateVersion, VersionInfo.class);
    int vcode = BaseApplication.getVersionCode(activity);

    // Equal counts as up to date: installed 5 and server 5 take this branch.
    if (versionInfo.getVersionCode() <= vcode) {
      if (showToast) {
        Toast.makeText(activity, activity.getResources().getString(R.string.is_new_version), Toast.LENGTH_SHORT).show();
      }
    } else {
      if (showToast) {
        new AppUpdateHelper().showUpdateDialog(versionInfo, activity);
      }

      // This runs whether or not showToast is set. Only a server version above the saved one is
      // written, so with installed 5, saved 7 and server 6 the saved 7 stays, while server 8
      // replaces it.
      if (versionInfo.getVersionCode() > lastInfo.getVersionCode()) {
        sharedPreferences.edit().putString("updateVersionCode", com.alibaba.fastjson.JSON.toJSONString(versionInfo)).apply();
      }
    }
  }
}
