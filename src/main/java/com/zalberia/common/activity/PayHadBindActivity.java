/*
 * Pays a typed amount to a recipient described by the start extras, using a bank card. onCreate
 * fills the header from the extras and requests the card list. showBindState is public and also
 * receives the card returned from MyBankCardListActivity; it sets selectedCard and bindState and
 * switches the layout between three states. submitPayment checks the inputs in a fixed order, then
 * opens a PasswordDialog. Its onPasswordEntered builds a PayTask from the fields, adding the
 * security code and expiry date only when the credit-card section is visible. Focus moves between
 * the expiry month and year fields through listeners and dispatchKeyEvent.
 */
package com.zalberia.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.payment.callbacks.DefaultBankCardCallback;
import com.zalberia.api.entity.BankCard;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.BankCardList;
import com.zalberia.common.R;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.BankTypeLookup;
import com.zalberia.common.enums.CardTypeLookup;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.helper.MoneyInputFilter;
import com.zalberia.common.helper.PayTask;
import com.zalberia.common.net.HttpClient;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.view.PasswordDialog;
import com.zalberia.common.view.UpdateDialog;

//快捷支付
@TrackPage(pageName = "7.1")
public class PayHadBindActivity extends BaseActivity implements View.OnClickListener, PasswordDialog.Listener {

    private EditText remarksInput;
    private EditText moneyInput;
    private EditText safeCodeInput;
    private EditText safeMonthInput;
    private EditText safeYearInput;
    /**
     * Set only by showBindState. Null means no card, which stops submitPayment at the choose-card
     * toast and makes onNewIntent reload the list.
     */
    private BankCard selectedCard;
    private LinearLayout creditLayout;
    private TextView cardInfoText;
    private TextView changeText;
    private CheckBox agreementCheck;
    private Button payButton;
    /**
     * The "id" start extra, passed unchanged as the second PayTask argument.
     */
    private String bindId;

    /**
     * Null until the first showBindState call. onClick uses it to decide what tapping the change
     * text opens.
     */
    private PayCardState bindState;

    /**
     * Every value travels as a String extra. An empty rate leaves the exchange-rate line hidden.
     */
    public static void start(Context context, String headPortrait, String name,String id,String currency,String rate) {
        Intent intent = new Intent(context, PayHadBindActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("headPortrait", headPortrait);
        intent.putExtra("name", name);
        intent.putExtra("currency",currency);
        intent.putExtra("rate",rate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_had_bind_layout);
        setTitle(getString(R.string.pay));
        ImageView headImage = (ImageView) findViewById(R.id.activity_pay_had_bind_head_image);
        TextView headName = (TextView) findViewById(R.id.activity_pay_had_bind_head_name);
        remarksInput = (EditText) findViewById(R.id.activity_pay_had_bind_remarks);
        moneyInput = (EditText) findViewById(R.id.activity_pay_had_bind_money);
        safeCodeInput = (EditText) findViewById(R.id.activity_pay_had_bind_safe_code);
        safeMonthInput = (EditText) findViewById(R.id.activity_pay_had_bind_safe_date_month);
        safeYearInput = (EditText) findViewById(R.id.activity_pay_had_bind_safe_date_year);
        creditLayout = (LinearLayout) findViewById(R.id.activity_pay_had_bind_credit_layout);
        agreementCheck = (CheckBox) findViewById(R.id.activity_pay_had_bind_check);
        payButton = (Button) findViewById(R.id.activity_pay_had_bind_pay_button);
        cardInfoText = (TextView) findViewById(R.id.activity_pay_had_bind_card_info);
        changeText = (TextView) findViewById(R.id.activity_pay_had_bind_change);
        TextView currtencyText = (TextView) findViewById(R.id.activity_pay_had_bind_currency);
        TextView onlineAgreement = (TextView) findViewById(R.id.activity_pay_had_bind_online_agreement);
        onlineAgreement.setOnClickListener(this);
        TextView exchangeText = (TextView) findViewById(R.id.activity_pay_had_bind_exchange_rate);
        // Hidden by default and made visible below only when the "rate" extra is non-empty.
        exchangeText.setVisibility(View.GONE);

        String exchangeString = getIntent().getStringExtra("rate");
        String currencyString = getIntent().getStringExtra("currency");

        // setFilters replaces every filter already on the field, including any length limit set in
        // the layout.
        moneyInput.setFilters(new InputFilter[]{new MoneyInputFilter()});

        if (!TextUtils.isEmpty(exchangeString)){
            exchangeText.setText(exchangeString);
            exchangeText.setVisibility(View.VISIBLE);
        }

        ImageLoader.with(this).load(getIntent().getStringExtra("headPortrait")).into(headImage);
        headName.setText(getString(R.string.save_people_)+ getIntent().getStringExtra("name"));
        bindId = getIntent().getStringExtra("id");
        currtencyText.setText(Currency.fromCode(currencyString).getName());
        loadBankCards();
    }

    /**
     * Holds a two-character month typed into the month field until the year field gains focus,
     * where it is written back and cleared.
     */
    private String pendingMonth;

    private void loadBankCards() {
        BankCardListRequest request = new BankCardListRequest();
        RequestBuilder.with(this)
                .setRequest(request)
                .callback(new DefaultBankCardCallback(this))
                .responseType(BankCardList.class)
                .send(ApiPaths.BANK_CARD_LIST);
    }

    /**
     * Picks the state. A null card gives NOT_BIND_CARD. A credit card whose quickPayment is not 1
     * gives CREDIT_CARD. Everything else gives HAD_BIND_CARD, for example a credit card with
     * quickPayment 1 or any non-credit card.
     */
    public void showBindState(BankCard card) {
        this.selectedCard = card;
        if (card == null) {
            bindState = PayCardState.NOT_BIND_CARD;
        } else if (card.getCardType() == CardTypeLookup.CREDIT_CARD.getValue() && card.getQuickPayment() != 1) {
            bindState = PayCardState.CREDIT_CARD;
        } else {
            bindState = PayCardState.HAD_BIND_CARD;
        }
        // The credit section is hidden here, so submitPayment skips the security code and expiry
        // checks. The agreement row appears only when quickPayment is not 1, and it then takes
        // part in the agreement check.
        if (bindState.equals(PayCardState.HAD_BIND_CARD)) {
            findViewById(R.id.activity_pay_had_bind_layout_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_pay_had_bind_scroll_logo).setVisibility(View.GONE);
            creditLayout.setVisibility(View.GONE);
            changeText.setText(R.string.change);
            cardInfoText.setVisibility(View.VISIBLE);
            showCardInfo(BankTypeLookup.fromType(card.getBankType()).getBankName(),
                    card.getTailNumber());
            if(card.getQuickPayment()==1){
                findViewById(R.id.activity_pay_had_bind_agreement_layout).setVisibility(View.GONE);
            }else {
                findViewById(R.id.activity_pay_had_bind_agreement_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.activity_pay_had_bind_online_agreement).setOnClickListener(this);
            }
        } else if (bindState.equals(PayCardState.NOT_BIND_CARD)) {
            // Confirming this dialog starts the add-card flow with the ADD_PAY source.
            // selectedCard stays null, so a payment attempt ends at the choose-card toast.
            UpdateDialog updateDialog = new UpdateDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProvingBankCardActivity.start(PayHadBindActivity.this, AddBankCardActivity.AddCardSource.ADD_PAY);
                }
            }, getString(R.string.please_bind_the_bank_one_card), getString(R.string.cancel), getString(R.string.to_tie_the_card));
            updateDialog.show();
            creditLayout.setVisibility(View.GONE);
            findViewById(R.id.activity_pay_had_bind_layout_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_pay_had_bind_scroll_logo).setVisibility(View.GONE);
            cardInfoText.setVisibility(View.GONE);
            changeText.setText(R.string.add_bank_card);
            findViewById(R.id.activity_pay_had_bind_agreement_layout).setVisibility(View.GONE);
        } else if (bindState.equals(PayCardState.CREDIT_CARD)) {
            // Showing the credit section makes the security code, month and year required in
            // submitPayment, and they are sent in onPasswordEntered.
            findViewById(R.id.activity_pay_had_bind_scroll_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_pay_had_bind_layout_logo).setVisibility(View.GONE);
            creditLayout.setVisibility(View.VISIBLE);
            changeText.setText(R.string.change);
            cardInfoText.setVisibility(View.VISIBLE);
            showCardInfo(BankTypeLookup.fromType(card.getBankType()).getBankName(),
                    card.getTailNumber());
            findViewById(R.id.activity_pay_had_bind_agreement_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_pay_had_bind_online_agreement).setOnClickListener(this);
            safeCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // The IME "next" action on the security code moves focus to the month field.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        safeMonthInput.requestFocus();
                        handled = true;
                    }
                    return handled;
                }
            });
            safeMonthInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing "1" keeps focus on the month field. Reaching "12" stores "12" in
                    // pendingMonth and moves to the year field. Longer text only moves focus,
                    // without storing anything.
                    if (s.length() == 2) {
                        pendingMonth = s.toString();
                        safeYearInput.requestFocus();
                    } else if (s.length() > 2) {
                        safeYearInput.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            safeYearInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // setText runs the month watcher again, which stores the month once more.
                        // Clearing pendingMonth after setText, rather than before, keeps it empty
                        // afterwards.
                        if (!TextUtils.isEmpty(pendingMonth)) {
                            safeMonthInput.setText(pendingMonth);
                            pendingMonth = null;
                        }
                    }
                }
            });
            safeYearInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        changeText.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Backspace pressed with the cursor at the start of the year field moves focus to the end
        // of the month field, so deleting carries on there. The event is still passed to super
        // either way.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (safeYearInput.isFocused()) {
                    if (safeYearInput.getSelectionStart() == 0) {
                        safeMonthInput.requestFocus();
                        safeMonthInput.setSelection(safeMonthInput.getText().length());
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Joins the "use" label, the bank name, the tail-number label, the tail digits and the "pay"
     * label into one line.
     */
    private void showCardInfo(String bankType, String tailNumber) {
        cardInfoText.setText(getString(R.string.use) + bankType + getString(R.string._tail_number) + tailNumber
                +getString(R.string._pay));
    }


    /**
     * Checks run in this order, each showing a toast and stopping: amount, then the credit fields
     * if visible, then the agreement if its row is visible, then a selected card, then whether a
     * payment password is set (value 1). Only after all of them does the password dialog open,
     * anchored on the tapped view.
     */
    private void submitPayment(View v) {
        if (TextUtils.isEmpty(moneyInput.getText().toString().trim())) {
            Toast.makeText(this, R.string.please_input_pay_money, Toast.LENGTH_SHORT).show();
        } else {
            if (creditLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(safeCodeInput.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_input_safe_code, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(safeMonthInput.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_input_safe_date, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(safeYearInput.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_input_safe_date, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if ((findViewById(R.id.activity_pay_had_bind_agreement_layout).getVisibility() == View.VISIBLE)&&!agreementCheck.isChecked()) {
                Toast.makeText(this, R.string.read_and_agree_quickly_pay_agreement, Toast.LENGTH_SHORT).show();
            } else if (selectedCard == null) {
                Toast.makeText(this, R.string.choose_pay_card, Toast.LENGTH_SHORT).show();
            } else if(getApp().getUserInfo().getIsPaymentPassword() != 1)   {
                // The dialog's OK button (my_dialog_ok) returns through onClick, which opens
                // ResetPayPasswordInputActivity in NEW_PASSWORD mode.
                UpdateDialog updateDialog=new UpdateDialog(this,this,getString(R.string.you_not_set_pay_password),getString(R.string.cancel),getString(R.string.to_setting));
                updateDialog.show();
            }else {
                new PasswordDialog(this,this,null).show(v);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_pay_had_bind_change) {
            // Role 2 opens the list in LEADER_PAY_CARD mode and role 1 in MY_CARD mode; any other
            // role opens nothing. Both use startForResult, so a picked card comes back through
            // onActivityResult.
            if (bindState.equals(PayCardState.HAD_BIND_CARD) || bindState.equals(PayCardState.CREDIT_CARD)) {
                HttpClient httpClient = new HttpClient();
                if (httpClient.getRole() == 2) {
                    MyBankCardListActivity.startForResult(this, MyBankCardListActivity.CardListMode.LEADER_PAY_CARD);
                } else if (httpClient.getRole() == 1) {
                    MyBankCardListActivity.startForResult(this, MyBankCardListActivity.CardListMode.MY_CARD);
                }
            } else if (bindState.equals(PayCardState.NOT_BIND_CARD)) {
                ProvingBankCardActivity.start(this, AddBankCardActivity.AddCardSource.ADD_PAY);
            }
        } else if (v.getId() == R.id.activity_pay_had_bind_pay_button) {
            submitPayment(v);
        } else if (v.getId() == R.id.my_dialog_ok) {
            ResetPayPasswordInputActivity.start(this, ResetPayPasswordInputActivity.InputMode.NEW_PASSWORD, getContextName(this));
        } else if (v.getId() == R.id.activity_pay_had_bind_online_agreement) {
            WebViewActivity.start(this, null, ApiPaths.ONLINE_AGREEMENT_URL, WebViewActivity.WebViewMode.NO);
        }
    }

    @Override
    public void onPasswordEntered(String password) {
        // type and date stay null unless the credit section is visible. date is year followed by
        // month, so year "25" and month "07" give "2507".
        String type = null;
        String date = null;
        if (creditLayout.getVisibility() == View.VISIBLE) {
            type = safeCodeInput.getText().toString();
            date = safeYearInput.getText().toString() + safeMonthInput.getText().toString();
        }
        new PayTask(this, bindId,remarksInput.getText().toString(),moneyInput.getText().toString(), selectedCard.getCardId(), type, date, password);
    }


    @Override
    public void openResetPasswordChooser() {
        ResetPayPasswordChooseActivity.start(this, ResetPayPasswordChooseActivity.PayPasswordChooseMode.RESET_PAY_PASSWORD,null,getContextName(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 40008 matches the request code used by MyBankCardListActivity.startForResult. The picked
        // card under "bean" goes through showBindState, which lays out the screen again for it.
        if (resultCode==Activity.RESULT_OK&&requestCode==40008){
            showBindState((BankCard) data.getSerializableExtra("bean"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads only while no card is selected, so a card already picked is not replaced.
        if (selectedCard==null){
            loadBankCards();
        }
    }

    public enum PayCardState {
        HAD_BIND_CARD, NOT_BIND_CARD, CREDIT_CARD
    }

}
