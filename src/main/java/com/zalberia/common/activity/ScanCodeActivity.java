package com.zalberia.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.manymobi.ljj.zxing.ScanCallback;
import com.manymobi.ljj.zxing.ScanMode;
import com.manymobi.ljj.zxing.ZxingFragment;
import com.zalberia.api.response.ScanResult;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;

/**
 * Scans a tour group's QR code, whose text is the group id, and returns it to the caller as a
 * ScanResult under the "bean" extra.
 */
public class ScanCodeActivity extends BaseActivity implements ScanCallback {

    public static void start(Activity activity) {
        // The caller's onActivityResult must match request code 40002.
        activity.startActivityForResult(new Intent(activity, ScanCodeActivity.class), 40002);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_order_layout);
        setTitle(getString(R.string.scan_code));
        ZxingFragment fragment = ZxingFragment.newInstance(ScanMode.QR_CODE, this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();
    }

    @Override
    public void onScanResult(String text) {
        // An empty code leaves the scanner open.
        if (!TextUtils.isEmpty(text)) {
            ScanResult result = new ScanResult();
            result.setGroupId(text);
            Intent intent = new Intent();
            intent.putExtra("bean", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
