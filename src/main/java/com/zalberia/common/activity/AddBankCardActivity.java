/*
 * Binds a bank card: the user enters a phone number and an identification number, picks a
 * certificate type from a wheel picker and ticks an agreement box. A bind request is then built
 * from those inputs plus the already verified card passed in by start(). The activity is its own
 * response callback, so a successful bind reaches onBindSuccess. That method uses the
 * AddCardSource extra to choose the next screen, or to send a second save-card request. Both
 * extras must be present, because onCreate reads the card object without a null check.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.AppConfig;
import com.zalberia.api.ApiPaths;
import com.zalberia.payment.callbacks.BindSuccessCallback;
import com.zalberia.api.request.BindCardRequest;
import com.zalberia.api.request.CardIdRequest;
import com.zalberia.api.response.BankCardVerifyResponse;
import com.zalberia.api.response.BindCardResponse;
import com.zalberia.common.R;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.listener.PickerSelectListener;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.enums.BankTypeLookup;
import com.zalberia.common.enums.CertificateTypeResolver;
import com.zalberia.common.utils.IntentExtras;

import java.util.ArrayList;
import java.util.Collections;

@TrackPage(pageName = "6.6")
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener, ResponseCallback<BindCardResponse> {

    /**
     * Created anew on each card-type click and null until the first one, which is why onKeyDown
     * checks it for null.
     */
    private com.bigkoo.pickerview.OptionsPickerView mCardTypePicker;

    /**
     * Verified card from the caller; it supplies the card type, card number and name sent in the
     * bind request.
     */
    private BankCardVerifyResponse bankCardBean;
    private TextView mBankNameTv;
    private EditText mPhoneNumberEt;
    private EditText mCardNumberEt;
    private EditText mCardTypeEt;
    /**
     * Records which flow opened this screen and decides where onBindSuccess goes; null if the
     * extra was missing.
     */
    private AddCardSource addSource;
    private TextView mAddTv;

    @Override
    public void doBack(BindCardResponse value) {
        onBindDone(value);
    }

    @Override
    public void onSuccess(BindCardResponse value) {
        onBindSuccess(value);
    }

    /**
     * Both extras must be Serializable, and onCreate reads them back under the same keys, "bean"
     * and IntentExtras.EXTRA_TYPE.
     */
    public static void start(Context context, BankCardVerifyResponse bankCard, AddCardSource fromSource) {
        Intent starter = new Intent(context, AddBankCardActivity.class);
        starter.putExtra("bean", bankCard);
        starter.putExtra(IntentExtras.EXTRA_TYPE, fromSource);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_layout);
        setTitle(getString(R.string.add_bank_card));

        mBankNameTv = (TextView) findViewById(R.id.activity_add_bank_card_bank_name);
        mPhoneNumberEt = (EditText) findViewById(R.id.activity_add_bank_card_phone_number);
        mCardNumberEt = (EditText) findViewById(R.id.activity_add_bank_card_card_number);
        mCardTypeEt = (EditText) findViewById(R.id.activity_add_bank_card_card_type);
        mAddTv = (TextView) findViewById(R.id.activity_add_bank_card_add);
        TextView mBankAgreementTv = (TextView) findViewById(R.id.activity_add_bank_card_agreement);
        mBankAgreementTv.setOnClickListener(this);
        mAddTv.setOnClickListener(this);
        mCardTypeEt.setOnClickListener(this);

        // The next line dereferences this value, so starting the activity without the "bean" extra
        // fails here.
        bankCardBean = (BankCardVerifyResponse) getIntent().getSerializableExtra("bean");

        // This label text is read again at submit time to look up the bank type code.
        mBankNameTv.setText(bankCardBean.getTypeName());

        addSource = (AddCardSource) getIntent().getSerializableExtra(IntentExtras.EXTRA_TYPE);
    }

    /**
     * Checks run in order: phone, then number field, then the agreement box. The first failure
     * shows a toast and returns without sending anything.
     */
    private void submitNewCard() {
        String mobile = mPhoneNumberEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, R.string.please_input_phone_number, Toast.LENGTH_SHORT).show();
            return;
        }

        String cardNumber = mCardNumberEt.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            Toast.makeText(this, R.string.please_input_number, Toast.LENGTH_SHORT).show();
            return;
        }
        // The agreement checkbox is looked up on every submit instead of being kept in a field.
        CheckBox checkBox = (CheckBox) findViewById(R.id.activity_add_bank_card_check);
        if (!checkBox.isChecked()) {

            // Fixed message shown when the agreement box is unticked; no request is sent.
            Toast.makeText(this, "请阅读并同意《示例钱包服务协议》", Toast.LENGTH_SHORT).show();
            return;
        }

        BindCardRequest request = new BindCardRequest();
        // The phone is sent as the same trimmed text that the emptiness check above used.
        request.setPhone(mobile);
        request.setCardType(bankCardBean.getCardType());
        // The bank code comes from the displayed bank name, which onCreate filled from the card's
        // type name.
        request.setBankType(BankTypeLookup.fromName(mBankNameTv.getText().toString()).getCode());
        // The card number comes from the verified card, not from the input field; the field's text
        // goes to licenseNumber below.
        request.setCardNumber(bankCardBean.getCardNumber());
        // Resolves whatever text the picker listener wrote into the certificate-type field.
        request.setCertificateType(CertificateTypeResolver.fromName(this, mCardTypeEt.getText().toString()).getCode());
        request.setLicenseNumber(mCardNumberEt.getText().toString().trim());
        request.setNickname(bankCardBean.getName());
        // Every bind made here is flagged as the default card.
        request.setDefaultCard(1);

        // Results come back through this activity's own onSuccess, doBack and onError.
        RequestBuilder.with(this)
                .setRequest(request)
                .callback(this)
                .responseType(BindCardResponse.class)
                .send(ApiPaths.BIND_CARD_URL);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_add_bank_card_add) {
            submitNewCard();

        } else if (v.getId() == R.id.activity_add_bank_card_card_type) {
            hideKeyboard();
            // A fresh picker is built on each click from R.array.type_name, starting at index 0
            // and not wrapping. PickerSelectListener receives the field and the list so it can
            // write the chosen option back.
            mCardTypePicker = new com.bigkoo.pickerview.OptionsPickerView<>(this);
            String[] stringArray = getResources().getStringArray(R.array.type_name);
            ArrayList<String> options = new ArrayList<>();
            Collections.addAll(options, stringArray);
            mCardTypePicker.setPicker(options);
            mCardTypePicker.setCyclic(false);
            mCardTypePicker.setSelectOptions(0);
            mCardTypePicker.setOnoptionsSelectListener(new PickerSelectListener(mCardTypeEt, options));
            mCardTypePicker.show();

        } else if(v.getId()==R.id.activity_add_bank_card_agreement){
            // Opens the agreement page in WebViewActivity with a null title.
            WebViewActivity.start(this, null, ApiPaths.SERVICE_AGREEMENT_URL, WebViewActivity.WebViewMode.NO);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the picker is showing, Back only dismisses it and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && mCardTypePicker != null && mCardTypePicker.isShowing()) {
            mCardTypePicker.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false for every error; this screen adds no error handling of its own.
     */
    @Override
    public boolean onError(ErrorInfo error, Object handle) {
        return false;
    }

    public void onBindSuccess(BindCardResponse response) {
        // The source chooses the next screen. For the list and pay sources the activity starts
        // that screen and finishes.
        if (addSource == AddCardSource.ADD_LIST) {
            Intent intent = new Intent(this, MyBankCardListActivity.class);
            startActivity(intent);
            finish();
        } else if (addSource == AddCardSource.ADD_PAY) {
            Intent intent = new Intent(this, PayHadBindActivity.class);
            startActivity(intent);
            finish();

        } else if (addSource == AddCardSource.PAY_SCENIC_ADD) {
            try {
                // Resolves a screen class by the name stored in AppConfig. If the class is not
                // found, the stack trace is printed and this activity stays open.
                Intent intent = new Intent(this, Class.forName(AppConfig.scenicPayActivityClass));
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (addSource == AddCardSource.PAY_ORDER) {
            try {
                Intent intent = new Intent(this, Class.forName(AppConfig.payOrderActivityClass));
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (addSource == AddCardSource.ADD_LEADER_SAVE_CARD) {
            // Sends the card id from the bind response to the leader save-card endpoint.
            // BindSuccessCallback handles that result, and this activity is not finished here.
            CardIdRequest request = new CardIdRequest();
            request.setCardId(response.getCardId());

            RequestBuilder.with(this)
                    .setRequest(request)
                    .callback(new BindSuccessCallback(this))
                    .responseType(ApiResponse.class)
                    .send(ApiPaths.SAVE_LEADER_CARD_URL);
        }
    }

    /**
     * Intentionally empty. All success handling runs through onSuccess.
     */
    public void onBindDone(BindCardResponse response) {
    }

    /**
     * Values that start() passes to say which flow is adding the card.
     */
    public enum AddCardSource {
        ADD_LIST, ADD_PAY, ADD_LEADER_SAVE_CARD, PAY_SCENIC_ADD, PAY_ORDER
    }
}
