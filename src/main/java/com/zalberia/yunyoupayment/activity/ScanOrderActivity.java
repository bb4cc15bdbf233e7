/*
 * Scans a bar code and returns its text to the calling activity. start opens the screen for a
 * result with request code 40002. onCreate places a ZxingFragment in bar-code mode in the
 * container, with this activity as its callback. onScanResult puts a non-empty result into the
 * "no" extra, sets RESULT_OK and finishes.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.manymobi.ljj.zxing.ZxingFragment;
import com.manymobi.ljj.zxing.ScanCallback;
import com.manymobi.ljj.zxing.ScanMode;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;

public class ScanOrderActivity extends BaseActivity implements ScanCallback{

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, ScanOrderActivity.class);
        // The caller must match request code 40002 in its onActivityResult to read the "no" extra.
        activity.startActivityForResult(intent, 40002);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_order_layout);
        setTitle(getString(R.string.query_code));

        ZxingFragment fragment = ZxingFragment.newInstance(ScanMode.BAR_CODE, this);

        // replace swaps out whatever the container already holds, so only one scanner fragment is
        // attached.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();
    }

    @Override
    public final void onScanResult(String result) {
        // A null or empty result is ignored, and the screen stays open for another scan.
        if (!TextUtils.isEmpty(result)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("no", result);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
