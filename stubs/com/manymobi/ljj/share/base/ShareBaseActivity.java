package com.manymobi.ljj.share.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Plain stand-in for the share-callback activity of the maker's utility library com.manymobi.ljj
 * (no registry serves it), the base of the WeChat SDK's callback activity. The messaging app that
 * would share can't be had here: the host starts this activity with the result of a share in
 * {@link #EXTRA_ERROR_CODE} (0 for success); it logs that result and finishes at once, showing
 * nothing.
 */
public class ShareBaseActivity extends Activity {

    /** The share result the host puts into the starting intent: 0 success, anything else failure. */
    public static final String EXTRA_ERROR_CODE = "errCode";

    private static final String TAG = "ShareBaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().hasExtra(EXTRA_ERROR_CODE)) {
            Log.i(TAG, "started without a share result");
        } else {
            int errorCode = getIntent().getIntExtra(EXTRA_ERROR_CODE, 0);
            Log.i(TAG, errorCode == 0 ? "share succeeded" : "share failed, code " + errorCode);
        }
        finish();
    }
}
