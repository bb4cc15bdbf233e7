package com.zalberia.common.update.manager;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.AppVersionRequest;
import com.zalberia.api.response.VersionInfo;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.utils.AppUpdateHelper;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.payment.callbacks.UpdateCheckCallback;

/**
 * The main screen's update check: asks the server for the newest version without showing
 * anything, keeps it, then offers the kept version the way AppUpdateHelper does (at most once a
 * day, not once ignored).
 */
public class UpdateManager {

    private final BaseActivity activity;
    private UpdateDialog dialog;

    public UpdateManager(BaseActivity activity) {
        this.activity = activity;
    }

    public void start() {
        AppVersionRequest request = new AppVersionRequest();
        request.setVersionCode(request.getAppVersion());
        RequestBuilder.with(activity).setRequest(request)
                .responseType(VersionInfo.class)
                .setShowLoading(false)
                .setShowToast(false)
                .cacheable(false)
                .callback(new UpdateCheckCallback(activity, false) {
                    @Override
                    public void onSuccess(Object versionInfo) {
                        super.onSuccess(versionInfo);
                        dialog = new AppUpdateHelper().checkUpdate(activity);
                    }
                })
                .send(ApiPaths.CHECK_VERSION);
    }

    /**
     * Whether the update dialog this check offered is on the screen.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
