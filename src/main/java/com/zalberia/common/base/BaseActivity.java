/*
 * Common base for the app's screens. It fixes portrait orientation, lets content extend under the
 * status bar and lazily creates a PermissionHelper, to which it forwards permission and activity
 * results. It also resolves the screen's PageRecord once from its TrackPage annotation, which
 * TrackingCallbacks uses to time visits. When the screen is destroyed, it passes the screen to
 * RequestBuilder.cancel.
 */
package com.zalberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.photo.picker.ImagePicker;
import com.zalberia.AppConfig;
import com.zalberia.common.R;
import com.zalberia.common.annotation.PageRecord;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.utils.PermissionHelper;
import com.zalberia.common.utils.StatusBarUtils;

public class BaseActivity extends FragmentActivity {

    private PermissionHelper permissionHelper;

    private PageRecord pageRecord;
    /**
     * Set once the annotation lookup has run, so a screen without TrackPage is not looked up again
     * while pageRecord stays null.
     */
    private boolean pageRecordResolved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, these flags let the layout extend behind the status bar and keep its
            // size stable as system bars show or hide.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        StatusBarUtils.setStatusBarDarkMode(this, AppConfig.STATUS_BAR_DARK_MODE);
    }

    /**
     * Created on first use and then kept, so the same helper receives the results forwarded below.
     * Results arriving before the first call are not forwarded to any helper.
     */
    public PermissionHelper getPermissionHelper() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
            permissionHelper.setAuthority(AppConfig.AUTHORITY);
        }
        return permissionHelper;
    }


    public void onBack(View view) {
        finish();
    }

    protected void setTitle(String title) {
        TextView tv = (TextView) findViewById(R.id.head_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionHelper != null) {
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestBuilder.cancel(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper gets the first chance at a permission result. The framework default runs only
        // when there is no helper or the helper returns false.
        if (permissionHelper == null || !permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The image picker of this screen's PermissionHelper, which hands it the picked image.
     */
    public ImagePicker getImagePicker() {
        return getPermissionHelper().getImagePicker();
    }

    public BaseApplication getApp() {
        return (BaseApplication) getApplication();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showInput(View input) {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    public String getContextName(Context context) {
        String className = context.toString();
        // Keeps the text before the first '@' of toString, e.g. "com.example.MainActivity@1a2b"
        // gives "com.example.MainActivity". With no '@', indexOf returns -1 and substring throws.
        return className.substring(0, className.indexOf("@"));
    }

    /**
     * Looks up the annotation only on the first call and returns the same record afterwards, so
     * the start time stored on resume is still there on pause.
     */
    public PageRecord getPageRecord() {

        if (!pageRecordResolved) {

            pageRecordResolved = true;
            Class clazz = this.getClass();
            TrackPage trackPage = (TrackPage) clazz.getAnnotation(TrackPage.class);
            if (trackPage != null) {
                pageRecord = new PageRecord(trackPage);
            }
        }
        return pageRecord;
    }


}
