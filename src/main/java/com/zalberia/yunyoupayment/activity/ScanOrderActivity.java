package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.manymobi.ljj.zxing.ZxingFragment;
import com.manymobi.ljj.zxing.a.e;
import com.manymobi.ljj.zxing.c_2;
import com.manymobi.ljj.zxing.d;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;

/**
 * Scans a bar code and returns the text to the caller under the "no" extra.
 */
public class ScanOrderActivity extends BaseActivity implements c_2{

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, ScanOrderActivity.class);
        // The caller's onActivityResult must match request code 40002 and read the "no" extra.
        activity.startActivityForResult(intent, 40002);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_order_layout);
        setTitleText(getString(R.string.query_code));

        ZxingFragment fragment = e.a(d.BAR_CODE, this);

        getSupportFragmentManager().a().a(R.id.fl_my_container, fragment).a();
    }

    @Override
    public final void a(String result) {
        // An empty result is ignored and the screen stays open. Only a non-empty scan sets
        // RESULT_OK and finishes.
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
