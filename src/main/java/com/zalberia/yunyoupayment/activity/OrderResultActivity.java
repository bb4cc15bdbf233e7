/*
 * Shows the outcome of an order and offers the next step. start packs a reminder type and an order
 * number into the intent. onCreate picks one of three reminder texts from that type and adjusts
 * which views show. The two click handlers either close the screen or pass the stored order number
 * on to the payment screen.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;

/**
 * 订单结果界面
 */

public class OrderResultActivity extends BaseActivity {
    private int remindType;

    public static void start(BaseActivity activity, int type, String orderNumber) {
        Intent intent = new Intent(activity, OrderResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderNumber);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_result);
        setTitle(getString(R.string.order_result_title));
        // A missing type extra defaults to 1, which the checks below match as TYPE_TWO - 1, so the
        // second reminder layout is shown.
        remindType = getIntent().getIntExtra("type", 1);

        TextView remind = (TextView) findViewById(R.id.activity_order_result_remind);
        // 传入的类型从 0 开始计数
        if(remindType == RemindType.TYPE_ONE - 1){
            remind.setText(R.string.order_remind_one);
            findViewById(R.id.activity_order_result_view).setVisibility(View.VISIBLE);
        } else if (remindType == RemindType.TYPE_TWO - 1) {
            remind.setText(R.string.order_remind_two);
            findViewById(R.id.activity_order_result_immediately).setVisibility(View.GONE);
            findViewById(R.id.activity_order_result_layout).setBackgroundColor(Color.parseColor("#f7f7f7"));
        }else {
            remind.setText(R.string.order_remind_three);
            findViewById(R.id.activity_order_result_immediately).setVisibility(View.GONE);
            findViewById(R.id.activity_order_result_layout).setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
    }

    /**
     * 继续逛
     *
     * @param view 点击控件
     */
    public void onContinue(View view) {
        finish();
    }

    /**
     * 立即支付
     *
     * @param view 点击控件
     */
    public void onImmediately(View view) {
        // The order number is read from the orderId extra that start stored, and finishing
        // afterwards takes this screen off the back stack once payment opens.
        PayOrderActivity.start(this, getIntent().getStringExtra("orderId"));
        finish();
    }

    /**
     * The constants are 1-based, while onCreate compares the incoming type against each constant
     * minus one, so an extra of 0 means TYPE_ONE.
     */
    public static final class RemindType {
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;
        private static final int[] types = new int[]{TYPE_ONE, TYPE_TWO, TYPE_THREE};

        protected RemindType() {
        }
    }
}
