/*
 * Shows the details of one transaction in two passes. The screen is first filled from the values
 * the caller put in the launch Intent, so it has content at once. It then asks the server for the
 * same deal by serial number, and onSuccess hands the reply to bindDeal, which overwrites the same
 * views. Both passes write into the TextView fields found in onCreate, and they use the same rules
 * for type, status and currency labels. The server reply therefore decides what is finally shown.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalberia.AppConfig;
import com.zalberia.common.R;
import com.zalberia.api.request.DealDetailRequest;
import com.zalberia.api.response.DealDetailResponse;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.enums.PaymentStatus;
import com.zalberia.common.enums.TransactionType;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.IntentExtras;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.api.ApiPaths;

public class DealInfoActivity extends BaseActivity implements ResponseCallback {
    private TextView typeText;
    private TextView stateText;
    private TextView moneyText;
    private TextView rmbText;
    private TextView nameText;
    private TextView peopleText;
    private TextView poundageText;
    private TextView noText;
    private TextView cardText;
    private TextView remarksText;
    private TextView timeText;

    /**
     * Each argument goes into an extra under an IntentExtras key, and showIntentDetails reads back
     * those same keys, so renaming a key here means renaming it there too. The last two parameters
     * are the fee string and then the currency code, in that order.
     */
    public static void start(Context context, String orderSerialNo, String master, int type, int state, long time, String moneyString, String rmbString, String poundageString, String currency) {
        Intent intent = new Intent(context, DealInfoActivity.class);
        intent.putExtra(IntentExtras.SERIAL_NO, orderSerialNo);
        intent.putExtra(IntentExtras.NAME, master);
        intent.putExtra(IntentExtras.TRANSACTION_TYPE, type);
        intent.putExtra(IntentExtras.PAYMENT_STATUS, state);
        intent.putExtra(IntentExtras.TIME, time);
        intent.putExtra(IntentExtras.MONEY, moneyString);
        intent.putExtra(IntentExtras.RMB, rmbString);
        intent.putExtra(IntentExtras.CURRENCY, currency);
        intent.putExtra(IntentExtras.FEE, poundageString);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_info_layout);
        setTitle(getString(R.string.deal_info));
        // All views are looked up before showIntentDetails runs, because it writes into every one
        // of these fields and would hit null fields if called earlier.
        typeText = (TextView) findViewById(R.id.activity_deal_info_type);
        stateText = (TextView) findViewById(R.id.activity_deal_info_state);
        moneyText = (TextView) findViewById(R.id.activity_deal_info_money);
        rmbText = (TextView) findViewById(R.id.activity_deal_info_rmb);
        nameText = (TextView) findViewById(R.id.activity_deal_info_name);
        peopleText = (TextView) findViewById(R.id.activity_deal_info_people);
        poundageText = (TextView) findViewById(R.id.activity_deal_info_poundage);
        noText = (TextView) findViewById(R.id.activity_deal_info_no);
        cardText = (TextView) findViewById(R.id.activity_deal_info_card);
        remarksText = (TextView) findViewById(R.id.activity_deal_info_remarks);
        timeText = (TextView) findViewById(R.id.activity_deal_info_time);
        // Fills the screen from the extras so it is not blank while the detail request is in
        // flight. bindDeal later replaces these values with the server's.
        showIntentDetails();
        DealDetailRequest request = new DealDetailRequest();
        // getStringExtra returns null when the extra is absent, and the request then carries that
        // null as its serial number.
        request.setSerialNum(getIntent().getStringExtra(IntentExtras.SERIAL_NO));
        // The reply is shown through onSuccess, which calls bindDeal. doBack only reaches
        // onDealLoaded, which leaves the screen unchanged.
        RequestBuilder.with(this).setRequest(request).responseType(DealDetailResponse.class).callback(this).send(ApiPaths.DEAL_DETAIL);
    }

    /**
     * Called from onSuccess with the server reply. It redraws every field that showIntentDetails
     * set, and also the card row, which only this method fills.
     */
    public void bindDeal(DealDetailResponse response) {
        timeText.setText(DateUtils.formatDateMinutesGmt8(response.getPayTime()));
        // TextUtils.isEmpty is true for both null and "", so either case shows the same
        // placeholder used before the reply arrived.
        if (TextUtils.isEmpty(response.getRemarks())) {
            remarksText.setText(getString(R.string.there_is_no));
        } else {
            remarksText.setText(response.getRemarks());
        }
        // Builds the bank name, a full-width opening parenthesis, the tail label string, the tail
        // number and a closing parenthesis. For example, bank "B" with tail "1234" gives B（ then
        // the label, then 1234）.
        cardText.setText(response.getBankName() + "（" + getString(R.string.tail) + response.getTailNumber() + "）");
        noText.setText(response.getSerialNum());
        nameText.setText(response.getTrader());
        moneyText.setText(StringUtils.formatAmount(response.getMoney()) + " " + Currency.fromCode(response.getCurrency()).getName());
        // The RMB amount passes null as the currency code instead of the response's code, so its
        // label is whatever Currency.fromCode gives for no code.
        rmbText.setText(StringUtils.formatAmount(response.getMoneyRMB()) + " " + Currency.fromCode(null).getName());
        poundageText.setText(StringUtils.formatAmount(response.getFee()) + " " + Currency.fromCode(response.getCurrency()).getName());
        // The type arrives as a string. Integer.parseInt throws NumberFormatException for null or
        // non-numeric text. A type matching neither case leaves the views as showIntentDetails set
        // them.
        switch (TransactionType.fromValue(Integer.parseInt(response.getTransactionType()))) {
            case COLLECTION:
                typeText.setText(R.string.get_money);
                stateText.setVisibility(View.GONE);
                peopleText.setText(R.string.pay_people_);
                findViewById(R.id.activity_deal_info_poundage_layout).setVisibility(View.VISIBLE);
                // app mode 3 hides the card row for received payments
                if (AppConfig.mode == 3) {
                    findViewById(R.id.activity_deal_info_card_layout).setVisibility(View.GONE);
                }
                break;
            case PAYMENT:
                typeText.setText(getString(R.string.pay));
                stateText.setVisibility(View.VISIBLE);
                peopleText.setText(R.string.collection_people_);
                findViewById(R.id.activity_deal_info_poundage_layout).setVisibility(View.GONE);
                break;
        }
        // The status text is set even for collections, where the view was just hidden. A status
        // matching none of the cases keeps the earlier text.
        switch (PaymentStatus.fromValue(Integer.parseInt(response.getPaymentStatus()))) {
            case TRADING_IN:
                stateText.setText(R.string.pay_ing);
                break;
            case A_SUCCESSFUL_DEAL:
                stateText.setText(R.string.pay_success);
                break;
            case TRANSACTION_FAILURE:
                stateText.setText(R.string.pay_failure);
                break;
        }
    }

    public void onDealLoaded(DealDetailResponse response) {

    }

    @Override
    public void doBack(Object data) {
        onDealLoaded((DealDetailResponse) data);
    }

    @Override
    public boolean onError(ErrorInfo error, Object response) {
        return false;
    }

    /**
     * The cast matches the responseType given to RequestBuilder in onCreate.
     */
    @Override
    public void onSuccess(Object data) {
        bindDeal((DealDetailResponse) data);
    }

    /**
     * Reads only the launch extras, so it needs no network. The remarks and card rows have no
     * extras: remarks gets the placeholder, and the card row keeps its layout text until bindDeal
     * runs.
     */
    private void showIntentDetails() {
        Intent intent = getIntent();
        // A missing time extra defaults to 0, and that value is formatted like any other
        // timestamp.
        timeText.setText(DateUtils.formatDateMinutesGmt8(intent.getLongExtra(IntentExtras.TIME, 0)));
        noText.setText(intent.getStringExtra(IntentExtras.SERIAL_NO));
        nameText.setText(intent.getStringExtra(IntentExtras.NAME));
        remarksText.setText(getString(R.string.there_is_no));
        moneyText.setText(StringUtils.formatAmount(intent.getStringExtra(IntentExtras.MONEY)) + " " + Currency.fromCode(intent.getStringExtra(IntentExtras.CURRENCY)).getName());
        rmbText.setText(StringUtils.formatAmount(intent.getStringExtra(IntentExtras.RMB)) + " " + Currency.fromCode(null).getName());
        poundageText.setText(StringUtils.formatAmount(intent.getStringExtra(IntentExtras.FEE)) + " " + Currency.fromCode(intent.getStringExtra(IntentExtras.CURRENCY)).getName());
        // Missing type and status extras default to 0 before fromValue maps them.
        switch (TransactionType.fromValue(intent.getIntExtra(IntentExtras.TRANSACTION_TYPE, 0))) {
            case COLLECTION:
                typeText.setText(R.string.get_money);
                stateText.setVisibility(View.GONE);
                peopleText.setText(R.string.pay_people_);
                findViewById(R.id.activity_deal_info_poundage_layout).setVisibility(View.VISIBLE);
                break;
            case PAYMENT:
                typeText.setText(getString(R.string.pay));
                stateText.setVisibility(View.VISIBLE);
                peopleText.setText(R.string.collection_people_);
                findViewById(R.id.activity_deal_info_poundage_layout).setVisibility(View.GONE);
                break;
        }
        switch (PaymentStatus.fromValue(intent.getIntExtra(IntentExtras.PAYMENT_STATUS, 0))) {
            case TRADING_IN:
                stateText.setText(R.string.pay_ing);
                break;
            case A_SUCCESSFUL_DEAL:
                stateText.setText(R.string.pay_success);
                break;
            case TRANSACTION_FAILURE:
                stateText.setText(R.string.pay_failure);
                break;
        }
    }
}
