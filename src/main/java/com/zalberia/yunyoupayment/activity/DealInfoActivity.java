/*
 * Shows the details of one payment record passed in through the intent: serial number, amounts in
 * the original currency and in RMB, payee name and avatar, time, remarks, bank card and payment
 * status. Nothing is fetched; every field comes from the BillBean extra.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.util.ImageLoader;
import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.http.bean.BillBean;
import com.zalberia.yunyoupayment.R;

/**
 * 交易记录详情
 */
public class DealInfoActivity extends BaseActivity {

    /**
     * 跳转到交易记录详情
     */
    public static void start(Context context, BillBean bean) {
        Intent intent = new Intent(context, DealInfoActivity.class);
        // The bean is stored under "bean", and onCreate reads it back with getSerializableExtra
        // and casts it to BillBean.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_info_layout);

        setTitleText(getString(R.string.deal_info));


        TextView number = (TextView) findViewById(R.id.activity_deal_info_number);
        TextView money = (TextView) findViewById(R.id.activity_deal_info_money);
        TextView moneyShort = (TextView) findViewById(R.id.activity_deal_info_money_short);
        TextView moneyRMB = (TextView) findViewById(R.id.activity_deal_info_rmb);
        ImageView head = (ImageView) findViewById(R.id.activity_deal_info_head);
        TextView date = (TextView) findViewById(R.id.activity_deal_info_date);
        TextView remark = (TextView) findViewById(R.id.activity_deal_info_remark);
        TextView card = (TextView) findViewById(R.id.activity_deal_info_bank_card);
        TextView cardType = (TextView) findViewById(R.id.activity_deal_info_card_type);
        TextView state = (TextView) findViewById(R.id.activity_deal_info_bill_state);
        TextView name = (TextView) findViewById(R.id.activity_deal_info_payee);

        // Precondition: the activity is launched through start(), which supplies the "bean" extra
        // that every getter below reads.
        BillBean bean = (BillBean) getIntent().getSerializableExtra("bean");
        ImageLoader.loadImage(this, bean.getPayeeHeadURL(), head);

        number.setText(bean.getSerialNum());
        // Both amounts go through PasswordEncoder.formatMoney; the RMB line also gets the RMB
        // label appended after a space.
        money.setText(PasswordEncoder.formatMoney(bean.getMoney()));
        moneyShort.setText(bean.getCurrencyEn());
        moneyRMB.setText(PasswordEncoder.formatMoney(bean.getMoneyRMB()) + " " + getString(R.string.RMB));
        date.setText(bean.getPayTime());
        remark.setText(bean.getRemarks());
        name.setText(bean.getPayee());
        // The card line joins the bank name with its tail number in brackets. For example, tail
        // number 1234 is shown as （尾号1234) after the bank name.
        card.setText(bean.getBank() + "（尾号" + bean.getTailNumber() + ")");
        // An isCredit value of 1 means a credit card; any other value shows the savings-card
        // label.
        cardType.setText((bean.getIsCredit() == 1) ? getString(R.string.credit_card) : getString(R.string.saving_card));
        // Status 0 means paying, 1 means success and 2 means failed, each with its own color. Any
        // other value leaves the text and color set by the layout.
        if (bean.getPayStatus() == 0) {
            state.setText(R.string.paying);
            state.setTextColor(getResources().getColor(R.color.style));
        } else if (1 == bean.getPayStatus()) {
            state.setText(R.string.pay_success);
            state.setTextColor(getResources().getColor(R.color.green));
        } else if (2 == bean.getPayStatus()) {
            state.setText(R.string.pay_fail);
            state.setTextColor(getResources().getColor(R.color.pink));
        }
    }
}
