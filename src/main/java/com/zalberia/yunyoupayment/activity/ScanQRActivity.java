package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalberia.common.activity.ScanCodeActivity;

/**
 * Scans a QR code like ScanCodeActivity, for the caller which started it for a result:
 * "result_type" 1 with the code's text in "result_string", or 2 for a code that holds no text.
 */
public class ScanQRActivity extends ScanCodeActivity {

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
