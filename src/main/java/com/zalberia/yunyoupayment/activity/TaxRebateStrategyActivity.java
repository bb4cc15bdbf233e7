/*
 * Tax refund entry screen with two rows: the scan row opens InputCodeActivity and the strategy row
 * opens DutyFreeActivity. Both rows share one click listener that dispatches on the view id.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.activity.InputCodeActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;

/**
 * 退税策略界面
 */
public class TaxRebateStrategyActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, TaxRebateStrategyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_free_scan_layout);
        setTitle(getString(R.string.about_tax_refund));

        TextView scanTextview = (TextView) findViewById(R.id.activity_duty_free_scan_layout_scan);
        TextView taxRebateTextview = (TextView) findViewById(R.id.activity_duty_free_scan_layout_strategy);

        scanTextview.setOnClickListener(this);
        taxRebateTextview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two registered ids are matched; any other view id does nothing.
        if (v.getId() == R.id.activity_duty_free_scan_layout_scan) {
            InputCodeActivity.start(this);
        }else if(v.getId() == R.id.activity_duty_free_scan_layout_strategy){
            DutyFreeActivity.start(this);
        }
    }
}
