/*
 * Decides whether and how to offer an app update by comparing the version record held by the
 * activity's application with the installed version code. checkUpdate gates the dialog on a newer
 * code, the ignore flag and the last prompt date, and it stamps today's date into the record
 * before showing anything. showUpdateDialog builds the dialog, whose ignore action sets the flag
 * that checkUpdate reads. bindUpdateView only labels a text view and does not look at that flag.
 * The record is fetched from and saved back to the application object, and that is how these
 * methods share its state.
 */
package com.zalberia.common.utils;

import android.view.View;
import android.widget.TextView;

import com.zalberia.api.response.VersionInfo;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.base.UrlClickListener;
import com.zalberia.common.view.UpdateDialog;

public class AppUpdateHelper {



    /**
     * Offers the update dialog only for a newer version code. Once the stored version is marked
     * ignored, the check returns early.
     * Returns the dialog it showed, or null.
     */
    public UpdateDialog checkUpdate(BaseActivity activity) {
        VersionInfo versionInfo = activity.getApp().getUpdateVersion();
        if (versionInfo.isIgnore()) return null;
        // prompt at most once per day for a newer version
        if (versionInfo.getVersionCode() > BaseApplication.getVersionCode(activity)
            && !DateUtils.getCurrentDate().equals(versionInfo.getUpdateTime())) {
            // The date is stored before the dialog appears, so dismissing the dialog still counts
            // as today's prompt. The comparison works because the stored value comes from
            // getCurrentDate and is the same yyyy/MM/dd text.
            versionInfo.setUpdateTime(DateUtils.getCurrentDate());
            activity.getApp().setUpdateVersion(versionInfo);
            return showUpdateDialog(versionInfo, activity);
        }
        return null;
    }

    public void bindUpdateView(BaseActivity activity, TextView textView,View.OnClickListener listener) {
        VersionInfo versionInfo = activity.getApp().getUpdateVersion();
        // There is no ignore check here, so an ignored newer version is still shown as available.
        if (versionInfo.getVersionCode() > BaseApplication.getVersionCode(activity)) {
            String s = activity.getString(R.string.have_new_version);
            // start is the prefix length and end adds the version name length, so only the name is
            // coloured; a 4-character prefix and the name "2.1.0" give the span 4 to 9.
            int start = activity.getString(R.string.have_new_version).length();
            int end = start + versionInfo.getVersionName().length();
            textView.setText(StringUtils.highlight(s + versionInfo.getVersionName(), start, end, "#ff0000"));
        } else {
            textView.setText(activity.getString(R.string.is_new_version));
        }
        // The listener is attached in both branches, so the view stays clickable even when the app
        // is up to date.
        textView.setOnClickListener(listener);
    }

    public UpdateDialog showUpdateDialog(VersionInfo versionInfo,BaseActivity activity){
        // A null update content falls back to a default string resource; the other string
        // resources are passed as fixed texts.
        UpdateDialog updateDialog = new UpdateDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download URL is read from the application's stored record at click time, not
                // from the versionInfo argument.
                UrlClickListener urlClickListener = new UrlClickListener(activity,activity.getApp().getUpdateVersion().getAppDownloadUrl());
                urlClickListener.onClick(v);
            }
        }, activity.getString(R.string.point_out),
                versionInfo.getUpdateContent()==null?activity.getString(R.string.to_update_content):versionInfo.getUpdateContent(), activity.getString(R.string.to_update_left),
                activity.getString(R.string.to_update_right));
        updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
            @Override
            public void onIgnore() {
                // This re-reads the record from the application instead of using versionInfo, so
                // the flag is set on the current stored copy and checkUpdate returns null from
                // then on.
                VersionInfo info = activity.getApp().getUpdateVersion();
                info.setIgnore(true);
                activity.getApp().setUpdateVersion(info);
            }
        });
        updateDialog.show();
        return updateDialog;
    }
}
