/*
 * Collects a new bank card's details and an amount for paying a leader, whose data arrives as a
 * serialized "bean" extra. After a payment password is entered, it builds a PayToLeaderRequest and
 * hands it to PayToLeaderTask. onCreate wires the views and listeners and sets the default ID
 * type. onClick opens the bank and ID-type pickers and runs the confirm button's ordered checks.
 * The bank icon checkbox drives the credit/debit radio group, which shows or hides the credit-card
 * fields. That visibility decides whether expiry and security code are required and sent.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalberia.common.CardNumberFocusListener;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.common.util.PayToLeaderTask;
import com.zalberia.common.util.Utils;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.common.view.PasswordDialog;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.http.request.PayToLeaderRequest;
import com.zalberia.http.response.InitLeaderPayResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.helper.BankPickListener;
import com.zalberia.yunyoupayment.helper.CardClearListener;
import com.zalberia.yunyoupayment.helper.IdTypePickListener;
import com.zalberia.common.helper.MoneyInputFilter;
import com.zalberia.yunyoupayment.view.CardNumberTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The activity is its own click, checkbox and radio-group listener; the two onCheckedChanged
 * overloads are told apart by their parameter types.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {


    /**
     * The expiry month, expiry year and security code inputs are validated and sent only while
     * creditCardLayout is visible or credit is selected.
     */
    private EditText cardNumberInput, expiryCardMonthEx, expiryCardYearEx, safeSecurityCardCodeInput, cardMasterNameInput,  remarkInput, phoneInput, idNumberInput, moneyInput;
    private TextView bankNameText,  idTypeText;
    private LinearLayout creditCardLayout;
    private CheckBox acceptZalbeRiaCheckBox, acceptUnionPayCheckBox, acceptBindCheckBox;
    private CheckBox selectBankIconCheckBox;
    private ImageView bankImageView;
    /**
     * Kept as a field because the anonymous password listener dismisses it from inside its
     * callback.
     */
    private PasswordDialog pwdDialog;

    private RadioGroup creditRadioGroup;

    /**
     * Null until first opened, rebuilt on every tap, and kept so onKeyDown can dismiss whichever
     * is showing.
     */
    private OptionsPickerView typePicker, bankPickerView;

    /**
     * Set only when the "bean" extra is present, yet the confirm path reads its leader id and
     * name, so the screen must be opened through launch with a non-null response.
     */
    private InitLeaderPayResponse leaderPayResponse;


    /**
     * Stores the response under "bean", the same key onCreate reads back.
     */
    public static void launch(Context context, InitLeaderPayResponse response) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("bean", response);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_layout);

        setTitle(getString(R.string.pay));

        ImageButton clearCardNumberBtn = (ImageButton) findViewById(R.id.activity_pay_clear_card_number);
        cardNumberInput = (EditText) findViewById(R.id.activity_pay_card_number_et);
        findViewById(R.id.activity_pay_more_bank).setOnClickListener(this);
        bankNameText = (TextView) findViewById(R.id.activity_pay_bank_name);
        bankImageView = (ImageView) findViewById(R.id.activity_pay_loge);
        cardMasterNameInput = (EditText) findViewById(R.id.activity_pay_card_master_name);
        remarkInput = (EditText) findViewById(R.id.activity_pay_remark);
        phoneInput = (EditText) findViewById(R.id.activity_pay_phone_number);
        safeSecurityCardCodeInput = (EditText) findViewById(R.id.activity_pay_card_safe_cord);
        expiryCardMonthEx = (EditText) findViewById(R.id.activity_pay_activity_date_month);
        expiryCardYearEx = (EditText) findViewById(R.id.activity_pay_activity_date_year);
        creditCardLayout = (LinearLayout) findViewById(R.id.activity_pay_credit_card_layout);
        acceptZalbeRiaCheckBox = (CheckBox) findViewById(R.id.activity_pay_accept_zalberia);
        acceptUnionPayCheckBox = (CheckBox) findViewById(R.id.activity_pay_accept_unionpay);
        acceptBindCheckBox = (CheckBox) findViewById(R.id.activity_pay_accept_binding);
        selectBankIconCheckBox = (CheckBox) findViewById(R.id.select_bank_icon);
        idTypeText = (TextView) findViewById(R.id.activity_pay_id_type);
        idNumberInput = (EditText) findViewById(R.id.activity_pay_id_number);
        moneyInput = (EditText) findViewById(R.id.activity_pay_money);
        LinearLayout moreIdTypeLayout = (LinearLayout) findViewById(R.id.activity_pay_more_id_type);
        findViewById(R.id.activity_pay_zalberia_deal);
        TextView polotePayUnionPayDealTv = (TextView) findViewById(R.id.activity_pay_unionpay_deal);
        findViewById(R.id.activity_pay_binging_deal);
        TextView okBtn = (TextView) findViewById(R.id.activity_pay_ok);

        ImageView headImg = (ImageView) findViewById(R.id.activity_pay_head_image);
        TextView nameTv = (TextView) findViewById(R.id.activity_pay_name);
        TextView passportIdTv = (TextView) findViewById(R.id.activity_pay_passport_id);


        creditRadioGroup = (RadioGroup) findViewById(R.id.activity_pay_radio_group);


        clearCardNumberBtn.setOnClickListener(new CardClearListener(cardNumberInput));
        moreIdTypeLayout.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        polotePayUnionPayDealTv.setOnClickListener(this);

        creditRadioGroup.setOnCheckedChangeListener(this);
        // The listener is attached before setChecked(true) so that, if this call changes the
        // state, onCheckedChanged selects the left (credit) button, and the radio group's own
        // listener then shows the credit-card fields.
        selectBankIconCheckBox.setOnCheckedChangeListener(this);
        selectBankIconCheckBox.setChecked(true);

        // setFilters replaces any filters declared in the layout, so MoneyInputFilter is the only
        // one on this field.
        moneyInput.setFilters(new InputFilter[]{new MoneyInputFilter()});
        // The card text can hold spaces, which the confirm path strips before sending the card
        // number.
        cardNumberInput.addTextChangedListener(new CardNumberTextWatcher(cardNumberInput));


        if (getIntent().getSerializableExtra("bean") != null) {
            leaderPayResponse = (InitLeaderPayResponse) getIntent().getSerializableExtra("bean");
            nameTv.setText(leaderPayResponse.getLeaderName());
            passportIdTv.setText(leaderPayResponse.getPassport());


            ImageLoader.with(PayActivity.this).load(leaderPayResponse.getLeaderHead()).into(headImg);


        }


        // default id type is the one with code "01"
        String[] idType = getResources().getStringArray(R.array.type_name);
        String[] idTypeCode = getResources().getStringArray(R.array.type_code);
        // type_name and type_code are parallel arrays, so the position of "01" in the codes gives
        // the name to show; e.g. if "01" sits at position 2, the name at position 2 is displayed.
        int index = Utils.indexOf(idTypeCode, "01");
        idTypeText.setText(idType[index]);

        // The focus listener shares the bank icon checkbox, bank name text and logo with the bank
        // picker, so either path may set them; confirm later reads both the bank name text and its
        // tag.
        cardNumberInput.setOnFocusChangeListener(new CardNumberFocusListener(PayActivity.this,cardNumberInput,selectBankIconCheckBox,bankNameText,bankImageView));

    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.activity_pay_more_bank:// 选择银行
                hideKeyboard();

                // The bank list comes from the bank_name array and starts at position 0 without
                // wrapping. BankPickListener writes to the same bank name and logo views that
                // confirm reads.
                bankPickerView = new OptionsPickerView(this);
                final String[] mBankName = getResources().getStringArray(R.array.bank_name);
                ArrayList<String> banks = new ArrayList<>();
                Collections.addAll(banks, mBankName);
                bankPickerView.setPicker(banks);
                bankPickerView.setCyclic(false);
                bankPickerView.setSelectOptions(0);
                bankPickerView.setOnoptionsSelectListener(new BankPickListener(PayActivity.this, bankNameText, bankImageView));
                bankPickerView.show();
                break;
            case R.id.activity_pay_more_id_type:// 选择证件类型
                hideKeyboard();
                // The confirm path maps the chosen name back to a code by its position in
                // type_name, so this list and the type_code array must stay in the same order.
                typePicker = new OptionsPickerView(this);
                String[] mCardName = getResources().getStringArray(R.array.type_name);
                ArrayList<String> types = new ArrayList<>();
                Collections.addAll(types, mCardName);

                typePicker.setPicker(types);
                typePicker.setCyclic(false);
                typePicker.setSelectOptions(0);
                typePicker.setOnoptionsSelectListener(new IdTypePickListener(PayActivity.this, idTypeText));
                typePicker.show();
                break;
            case R.id.activity_pay_unionpay_deal:
                WebViewActivity.start(PayActivity.this, getString(R.string.union_pay_deal), "https://download.paymentapp.example/UnionPay_online_payment_service_agreement.html", WebViewActivity.WebViewMode.NO);
                break;

            case R.id.activity_pay_ok:


                // Checks run in a fixed order, and the first empty field or unticked agreement
                // shows its toast and stops the rest. For example, with both card number and phone
                // empty, only the card number message appears. Expiry and security code count only
                // while the credit-card layout is visible.
                boolean goOk = true;
                if (TextUtils.isEmpty(cardNumberInput.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_input_bank_number, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (TextUtils.isEmpty(cardMasterNameInput.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_input_card_master_name, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_input_phone, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (TextUtils.isEmpty(idTypeText.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_choose_id_type, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (TextUtils.isEmpty(idNumberInput.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_input_id_number, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (TextUtils.isEmpty(bankNameText.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_choose_bank, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (TextUtils.isEmpty(remarkInput.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_input_remark, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (creditCardLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(expiryCardMonthEx.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_input_card_date, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (creditCardLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(expiryCardYearEx.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_input_card_date, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (creditCardLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(safeSecurityCardCodeInput.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_input_safe_code, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (TextUtils.isEmpty(moneyInput.getText().toString().trim())) {
                    Toast.makeText(PayActivity.this, R.string.please_input_money, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (!acceptZalbeRiaCheckBox.isChecked()) {
                    Toast.makeText(PayActivity.this, R.string.please_choose_accept_yunyoupay, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (!acceptUnionPayCheckBox.isChecked()) {
                    Toast.makeText(PayActivity.this, R.string.please_choose_accept_unionpay, Toast.LENGTH_SHORT).show();
                    goOk = false;
                } else if (!acceptBindCheckBox.isChecked()) {
                    Toast.makeText(PayActivity.this, R.string.please_choose_accept_bind, Toast.LENGTH_SHORT).show();
                    goOk = false;
                }

                if (goOk) {
                    // Zero gets its own message before the minimum check: "0.00" reports a wrong
                    // amount, "9.99" reports the minimum, and "10" passes. break leaves the
                    // switch, so no dialog opens.
                    BigDecimal bigDecimal = new BigDecimal(moneyInput.getText().toString());
                    if (bigDecimal.doubleValue() == 0) {
                        Toast.makeText(PayActivity.this, getString(R.string.please_input_right_money), Toast.LENGTH_SHORT).show();
                        break;
                    } else if (bigDecimal.doubleValue() < 10) {
                        Toast.makeText(PayActivity.this, getString(R.string.min_money), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // A flag of 1 asks for the payment password, and 0 offers to open the
                    // password-setting screen; any other value does nothing.
                    if (((BaseApplication) getApplication()).getUserInfo().getIsPaymentPassword() == 1) {
                        // The dialog title is the leader name, a space and the amount as typed,
                        // e.g. the name followed by " 100.50".
                        pwdDialog = new PasswordDialog(PayActivity.this, new PasswordDialog.Listener() {
                            @Override
                            public void onPasswordEntered(String password) {
                                // Only a six-character entry submits. This code dismisses the
                                // dialog only in that case, so shorter input leaves it open.
                                if (password.length() == 6) {
                                    pwdDialog.dismiss();
                                    PayToLeaderRequest request = new PayToLeaderRequest();
                                    request.setLeaderId(leaderPayResponse.getLeaderId());
                                    request.setPaymentPassword(PasswordEncoder.encode(password));
                                    // Spaces added while typing are removed, e.g. "6222 0000 1111"
                                    // is sent as "622200001111".
                                    request.setBankCard(cardNumberInput.getText().toString().replace(" ",""));
                                    // The bank code is taken from the tag on bankNameText, not its
                                    // text; the cast yields null when no tag has been set.
                                    request.setBankCode((String) bankNameText.getTag());
                                    request.setName(cardMasterNameInput.getText().toString());
                                    request.setPhone(phoneInput.getText().toString().trim());

                                    String[] idType = getResources().getStringArray(R.array.type_name);
                                    String[] idTypeCode = getResources().getStringArray(R.array.type_code);
                                    String idTypeStr = idTypeText.getText().toString();
                                    // This reverses onCreate's lookup: the shown name's position
                                    // in type_name selects the code at the same position in
                                    // type_code.
                                    int index = Utils.indexOf(idType, idTypeStr);
                                    request.setDocumentsTypeId(idTypeCode[index]);

                                    request.setIdCardNo(idNumberInput.getText().toString());
                                    request.setContext(remarkInput.getText().toString());
                                    // The pay card id stays empty because a new card is identified
                                    // by the full card details above.
                                    request.setPayBankCardId("");
                                    request.setIsCredit(getIsCredit());

                                    // For credit, expiry and security code are encoded; e.g. year
                                    // "27" and month "05" encode "2705". For debit, both are sent
                                    // as empty strings.
                                    if (1 == getIsCredit()) {
                                        // validity is sent as year followed by month
                                        request.setPeriodValidity(PasswordEncoder.encode(expiryCardYearEx.getText().toString() + expiryCardMonthEx.getText().toString()));
                                        request.setVcn2(PasswordEncoder.encode(safeSecurityCardCodeInput.getText().toString()));
                                    } else {
                                        request.setPeriodValidity("");
                                        request.setVcn2("");
                                    }
                                    // The amount is parsed as a Float from the same text that was
                                    // checked as a BigDecimal.
                                    request.setMoney(Float.valueOf(moneyInput.getText()
                                            .toString()));
                                    PayToLeaderTask mTask = new PayToLeaderTask(PayActivity.this, request);

                                }
                            }

                            @Override
                            public void openResetPasswordChooser() {
                            }
                        }, leaderPayResponse.getLeaderName() + " " + bigDecimal.toString());

                        pwdDialog.show();
                    } else if (((BaseApplication) getApplication()).getUserInfo().getIsPaymentPassword() == 0) {
                        new UpdateDialog(PayActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The password flag is not re-read here; onActivityResult only
                                // shows a toast, so the user must tap confirm again.
                                SettingPayPasswordActivity.launchForResult(PayActivity.this);
                            }
                        }, getString(R.string.not_set_pay_password), getString(R.string.cancel), getString(R.string.go_to_setting)).show();

                    }
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result with code 40007, only a success toast is shown and the payment form is
        // left as it was.
        if (resultCode == RESULT_OK && requestCode == 40007) {
            Toast.makeText(PayActivity.this, getString(R.string.setting_pay_password_success), Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Returns 1 only when the left (credit) button is checked; the right button, or no selection,
     * gives 0.
     */
    private int getIsCredit() {
        int isCredit = 0;

        switch (creditRadioGroup.getCheckedRadioButtonId()) {
            case R.id.activity_pay_radio_button_left:
                isCredit = 1;
                break;

        }
        return isCredit;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any id other than the left button, including -1 when the group is cleared, hides the
        // credit-card fields.
        switch (checkedId) {
            case R.id.activity_pay_radio_button_left:// 信用卡
                creditCardLayout.setVisibility(View.VISIBLE);
                break;
            default:
                creditCardLayout.setVisibility(View.GONE);
                break;
        }


    }


    /**
     * Back is consumed when the bank picker's isShowing() holds, checked before the type picker. Otherwise
     * the default back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bankPickerView != null && bankPickerView.isShowing()) {
                bankPickerView.dismiss();
                return true;
            } else if (typePicker != null && typePicker.isShowing()) {
                typePicker.dismiss();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking the bank icon selects credit, and unticking selects debit, which then drives the
        // layout through the radio listener. Changing the radio group does not update this
        // checkbox, so the link runs one way.
        if (isChecked) {
            creditRadioGroup.check(R.id.activity_pay_radio_button_left);
        } else {
            creditRadioGroup.check(R.id.activity_pay_radio_button_right);
        }
    }

}
