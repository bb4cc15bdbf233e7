/*
 * Pays a leader from an already bound card. The card starts as the response's default card and can
 * be replaced by one returned from MyBankCardActivity in onActivityResult. showBankCard shows the
 * card's logo, bank name, tail number and type. Confirm checks the amount and remark, then asks
 * for a payment password. It sends a request carrying the card id, the credit flag and the amount,
 * with the new-card fields left empty.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.util.ImageLoader;
import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.common.util.PayToLeaderTask;
import com.zalberia.common.util.Utils;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.view.ConfirmDialog2;
import com.zalberia.common.view.PasswordDialog;
import com.zalberia.common.view.PwdEditText;
import com.zalberia.http.bean.BankCardListBean;
import com.zalberia.http.request.PayToLeaderRequest;
import com.zalberia.http.response.InitLeaderPayResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.helper.MoneyInputFilter;

import java.math.BigDecimal;

public class PayHadBindActivity extends BaseActivity implements View.OnClickListener {
    private EditText moneyInput, remarkInput;
    private RadioButton bindRadioLeft, bindRadioRight;
    private ImageView headImg, bankLogo;
    private TextView nameTv, passportIdTv, bankNameText;
    private RadioGroup bindRadioGroup;
    private PasswordDialog pwdDialog;
    private InitLeaderPayResponse leaderPayResponse;

    /**
     * Starts as an empty bean, is filled from the response in onCreate, and is replaced whole by a
     * returned card. Its card id and credit flag go into the request.
     */
    private BankCardListBean selectedCard;

    /**
     * Copied from the response so the password callback uses it directly; the dialog still reads
     * the leader name from leaderPayResponse.
     */
    private String leaderId;

    public static void launch(Context context, InitLeaderPayResponse response) {
        Intent intent = new Intent(context, PayHadBindActivity.class);
        intent.putExtra("bean", response);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_had_bind_layout);

        setTitle(getString(R.string.pay));


        headImg = (ImageView) findViewById(R.id.activity_pay_had_bind_head_image);
        nameTv = (TextView) findViewById(R.id.activity_pay_had_bind_name);
        passportIdTv = (TextView) findViewById(R.id.activity_pay_had_bind_passport_id);

        bindRadioLeft = (RadioButton) findViewById(R.id.activity_pay_had_bind_radio_button_left);
        bindRadioRight = (RadioButton) findViewById(R.id.activity_pay_had_bind_radio_button_right);
        bankLogo = (ImageView) findViewById(R.id.activity_pay_had_bind_bank_logo);
        bankNameText = (TextView) findViewById(R.id.activity_pay_had_bind_bank_name);
        moneyInput = (EditText) findViewById(R.id.activity_pay_had_bind_pay_money);
        remarkInput = (EditText) findViewById(R.id.activity_pay_had_bind_context);
        bindRadioGroup = (RadioGroup) findViewById(R.id.activity_pay_had_bind_radio_group);
        TextView okBtn = (TextView) findViewById(R.id.activity_pay_had_bind_ok);
        RelativeLayout changeBankLayout = (RelativeLayout) findViewById(R.id.activity_pay_had_bind_chose_bank);

        selectedCard = new BankCardListBean();

        okBtn.setOnClickListener(this);
        changeBankLayout.setOnClickListener(this);

        // The right button is preset here, and showBankCard may switch it once card data exists.
        bindRadioGroup.check(R.id.activity_pay_had_bind_radio_button_right);

        moneyInput.setFilters(new InputFilter[]{new MoneyInputFilter()});


        if (getIntent().getSerializableExtra("bean") != null) {
            leaderPayResponse = (InitLeaderPayResponse) getIntent().getSerializableExtra("bean");
            // The response's default-card fields are copied into the bean so both the default card
            // and a picked card pass through showBankCard the same way.
            selectedCard.setBankCardId(leaderPayResponse.getDefaultCardid());
            selectedCard.setIsCredit(leaderPayResponse.getIsCredit());
            selectedCard.setTailNumber(leaderPayResponse.getTailNumber());
            selectedCard.setBankName(leaderPayResponse.getDefaultCardbank());

            leaderId = leaderPayResponse.getLeaderId();

            nameTv.setText(leaderPayResponse.getLeaderName());
            passportIdTv.setText(leaderPayResponse.getPassport());

            ImageLoader.load(PayHadBindActivity.this, leaderPayResponse.getLeaderHead(), headImg, R.drawable.default_head, R.drawable.default_head);

            showBankCard(selectedCard);

        }


    }

    private void showBankCard(BankCardListBean bean) {
        String[] bankNameCode = getResources().getStringArray(R.array.bank_name);


        // The bank name's position in the bank_name array picks the logo; the label then reads
        // like "BankName(1234)" from the name and tail number.
        int index = Utils.indexOf(bankNameCode, bean.getBankName());
        Utils.setBankLogo(PayHadBindActivity.this, bankLogo, index);

        bankNameText.setText(bean.getBankName() + "(" + bean.getTailNumber() + ")");

        // A credit flag of 0 checks the left button with one background and 1 checks the right
        // with the other; any other value leaves the group unchanged.
        if (bean.getIsCredit() == 0) {
            bindRadioGroup.setBackgroundResource(R.drawable.bg_double_blue_write);
            bindRadioLeft.setChecked(true);
        } else if (1 == bean.getIsCredit()) {
            bindRadioGroup.setBackgroundResource(R.drawable.bg_double_write_blue);
            bindRadioRight.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_pay_had_bind_chose_bank:
                MyBankCardActivity.start(PayHadBindActivity.this);
                break;
            case R.id.activity_pay_had_bind_ok:
                // The checks run in order: amount present, non-zero, remark present, then at least
                // 10. For example, "5" with an empty remark reports the remark first, because the
                // minimum check comes after it.
                if (!TextUtils.isEmpty(moneyInput.getText().toString())) {
                    BigDecimal bigDecimal = new BigDecimal(moneyInput.getText().toString());
                    if (bigDecimal.doubleValue() == 0) {
                        Toast.makeText(PayHadBindActivity.this, getString(R.string.please_input_right_money), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (TextUtils.isEmpty(remarkInput.getText().toString().trim())) {
                        Toast.makeText(PayHadBindActivity.this, getString(R.string.please_input_remark), Toast.LENGTH_SHORT).show();
                        break;
                    }


                    if (bigDecimal.doubleValue() < 10) {
                        Toast.makeText(PayHadBindActivity.this, getString(R.string.min_money), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (((BaseApplication) getApplication()).userInfo.getIsPaymentPassword() == 1) {
                        pwdDialog = new PasswordDialog(PayHadBindActivity.this, new PwdEditText.PasswordCompleteListener() {
                            @Override
                            public void onComplete(String password) {
                                // Only a six-character entry submits, and only then is the dialog
                                // dismissed.
                                if (password.length() == 6) {
                                    pwdDialog.dismiss();
                                    PayToLeaderRequest request = new PayToLeaderRequest();

                                    // The new-card fields are sent empty because the card is
                                    // identified by setPayBankCardId.
                                    request.setBankCard("");
                                    request.setBankCode("");
                                    request.setName("");
                                    request.setPhone("");
                                    request.setDocumentsTypeId("");
                                    request.setIdCardNo("");

                                    request.setIsCredit(selectedCard.getIsCredit());
                                    request.setPeriodValidity("");
                                    request.setVcn2("");


                                    request.setPayBankCardId(selectedCard.getBankCardId());
                                    // This path encodes the password with encodePassword, a
                                    // different call from the one used by the new-card screen.
                                    request.setPaymentPassword(PasswordEncoder.encodePassword(password));
                                    request.setLeaderId(leaderId);


                                    request.setContext(remarkInput.getText().toString());
                                    request.setMoney(Float.valueOf(moneyInput.getText()
                                            .toString()));
                                    PayToLeaderTask mTask = new PayToLeaderTask(PayHadBindActivity.this, request);

                                }
                            }
                        }, bigDecimal.toString(), leaderPayResponse.getLeaderName(), null);

                        pwdDialog.show();
                    } else if (((BaseApplication) getApplication()).userInfo.getIsPaymentPassword() == 0) {
                        // When no payment password is set, confirming offers to open the
                        // password-setting screen instead of paying.
                        new ConfirmDialog2(PayHadBindActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SettingPayPasswordActivity.launchForResult(PayHadBindActivity.this);
                            }
                        }, getString(R.string.you_not_setting_pay_password), getString(R.string.cancel), getString(R.string.to_setting)).show();
                    }
                } else {
                    Toast.makeText(PayHadBindActivity.this, getString(R.string.please_input_money), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 40007 on OK only shows a success toast; confirm must be tapped again.
        if (resultCode == RESULT_OK && requestCode == 40007) {
            Toast.makeText(PayHadBindActivity.this, R.string.success_setting_pay_password, Toast.LENGTH_SHORT).show();
        }

        // a bank card was picked from the card list
        if (resultCode == RESULT_OK && requestCode == 40008) {
            // Code 40008 returns the picked card under "bean". It replaces selectedCard, so the
            // next payment uses it; data must be non-null here.
            selectedCard = (BankCardListBean) data.getSerializableExtra("bean");
            showBankCard(selectedCard);
        }
    }
}
