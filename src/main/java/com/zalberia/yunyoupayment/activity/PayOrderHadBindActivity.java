/*
 * Sets up an order payment screen with only two actions. The bank row opens the bound-card list in
 * MyBankCardActivity. The agreement text opens the agreement page in WebViewActivity without extra
 * web view features.
 */
package com.zalberia.yunyoupayment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.yunyoupayment.R;

public class PayOrderHadBindActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_had_bind_layout);

        setTitle(getString(R.string.pay_order));

        findViewById(R.id.activity_pay_order_had_bind_id);
        findViewById(R.id.activity_pay_order_had_bind_mart_name);
        findViewById(R.id.activity_pay_order_had_bind_cargo_name);
        findViewById(R.id.activity_pay_order_had_bind_money);
        findViewById(R.id.activity_pay_order_had_bind_money_type);
        findViewById(R.id.activity_pay_order_had_bind_exchange_rate);
        findViewById(R.id.activity_pay_order_had_bind_today_rate);
        findViewById(R.id.activity_pay_order_had_bind_rmb);
        findViewById(R.id.activity_pay_order_had_bind_bank_name);
        findViewById(R.id.activity_pay_order_had_bind_bank_number);
        LinearLayout moreBankLayout = (LinearLayout) findViewById(R.id.activity_pay_order_had_bind_more_bank);
        findViewById(R.id.activity_pay_order_had_bind_accept_unionpay);
        TextView polotePayZalbeRiaDealTv = (TextView) findViewById(R.id.activity_pay_order_had_bind_ayunupay_deal);
        findViewById(R.id.activity_pay_order_had_bind_ok);


        // Only these two views get click handling; any other id falls to the empty default case.
        moreBankLayout.setOnClickListener(this);
        polotePayZalbeRiaDealTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_pay_order_had_bind_more_bank:// 选择银行卡
                // Opens the same card list that the bound-card payment screen uses to change its
                // paying card.
                MyBankCardActivity.start(PayOrderHadBindActivity.this);
                break;
            case R.id.activity_pay_order_had_bind_ayunupay_deal:
                WebViewActivity.start(PayOrderHadBindActivity.this, getString(R.string.union_pay_deal), "https://download.paymentapp.example/UnionPay_online_payment_service_agreement.html", WebViewActivity.WebViewMode.NO);
                break;
            default:
                break;
        }
    }
}
