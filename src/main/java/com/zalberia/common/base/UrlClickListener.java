/*
 * On click, opens the stored URL with whatever app handles VIEW intents, but only when the URL
 * matches Android's web-URL pattern.
 */
package com.zalberia.common.base;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class UrlClickListener implements View.OnClickListener, MaterialDialog.SingleButtonCallback {

    private BaseActivity activity;
    private String url;

    public UrlClickListener(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

    }

    @Override
    public void onClick(View v) {
        // Text that does not match is ignored. A failure to start the activity, e.g. when no app
        // can handle the intent, is swallowed.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
