package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.manymobi.ljj.zxing.ScanCallback;
import com.manymobi.ljj.zxing.ScanMode;
import com.manymobi.ljj.zxing.ZxingFragment;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;

/**
 * Scans a QR code for the caller, which started it for a result: "result_type" 1 with the code's
 * text in "result_string", or 2 for a code that holds no text.
 */
public class ScanQRActivity extends BaseActivity implements ScanCallback {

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
        Bundle result = new Bundle();
        if (TextUtils.isEmpty(text)) {
            result.putInt("result_type", 2);
        } else {
            result.putInt("result_type", 1);
            result.putString("result_string", text);
        }
        Intent intent = new Intent();
        intent.putExtras(result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
