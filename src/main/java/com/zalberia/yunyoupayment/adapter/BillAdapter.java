/*
 * Binds each BillBean from BaseAdapter's items into a BillHolder built from item_bill. bind fills
 * the head image, payee, time, a negated amount with its currency, and a state text; the holder
 * keeps the bill so a tap can open DealInfoActivity with that bill's values. The inner class is
 * not static, so every holder uses the adapter's screen for image loading and as the start
 * context.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.activity.DealInfoActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.common.enums.TransactionType;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.http.bean.BillBean;
import com.zalberia.yunyoupayment.R;

/**
 * The user's payments: payee, time, amount and state (0 paying, 1 paid, 2 failed). A tap opens
 * the deal's details.
 */
public class BillAdapter extends BaseAdapter<BillBean, BillAdapter.BillHolder> {

    private BaseActivity activity;

    public BillAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public BillHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(BillHolder holder, int position) {
        holder.bind(getItems().get(position));
    }

    /**
     * Non-static so bind and onClick can use the adapter's activity field.
     */
    class BillHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView headImage;
        private TextView payeeText;
        private TextView timeText;
        private TextView moneyText;
        private TextView stateText;
        private BillBean bill;

        BillHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.item_bill_head);
            payeeText = (TextView) itemView.findViewById(R.id.item_bill_payee);
            timeText = (TextView) itemView.findViewById(R.id.item_bill_time);
            moneyText = (TextView) itemView.findViewById(R.id.item_bill_money);
            stateText = (TextView) itemView.findViewById(R.id.item_bill_state);
            // Set once per holder; the bill it acts on is whichever was bound last.
            itemView.setOnClickListener(this);
        }

        void bind(BillBean bill) {
            this.bill = bill;
            ImageLoader.with(activity).load(bill.getPayeeHeadURL()).into(headImage);
            payeeText.setText(bill.getPayee());
            timeText.setText(bill.getPayTime());
            // The minus sign is added here for every bill, then the result of formatAmount, a
            // space and currencyEn; a currencyEn of USD ends the text in " USD".
            moneyText.setText("-" + StringUtils.formatAmount(bill.getMoney()) + " " + bill.getCurrencyEn());
            // Only 0 and 1 are named; status 2 and any other value both show the failure text.
            if (bill.getPayStatus() == 0) {
                stateText.setText(R.string.paying);
            } else if (bill.getPayStatus() == 1) {
                stateText.setText(R.string.pay_success);
            } else {
                stateText.setText(R.string.pay_fail);
            }
        }

        /**
         * Passes TransactionType.PAYMENT for every bill and a fixed "0"; the time shown as text is
         * parsed by DateUtils.parseDate before it is sent.
         */
        @Override
        public void onClick(View v) {
            // A bill is one of the user's payments; its payStatus 0, 1, 2 are PaymentStatus 1, 2, 3.
            DealInfoActivity.start(activity, bill.getSerialNum(), bill.getPayee(), TransactionType.PAYMENT.getValue(),
                    bill.getPayStatus() + 1, DateUtils.parseDate(bill.getPayTime()), bill.getMoney(), bill.getMoneyRMB(), "0",
                    bill.getCurrencyEn());
        }
    }
}
