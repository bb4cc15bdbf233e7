/*
 * Checks a bank card before it is added. The holder name starts as the user's nickname and can be
 * edited. The card number goes through StringUtils.removeSpaces and is posted to the card
 * verification endpoint. On success the verification response, now carrying the typed name, goes
 * to AddBankCardActivity along with the source passed to start, and this screen closes. An empty
 * field shows a toast and stops submitCard before any request is built.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.CardNumberRequest;
import com.zalberia.api.response.BankCardVerifyResponse;
import com.zalberia.common.R;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.view.CardNumberTextWatcher;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.IntentExtras;
import com.zalberia.common.utils.StringUtils;

@TrackPage(pageName = "6.5")
public class ProvingBankCardActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private EditText masterNameEdit;
    private EditText cardNumberEdit;

    /**
     * Stores the source as a Serializable extra under EXTRA_MODE, where onCardInfoReceived reads
     * it back. Without this launcher the extra is absent and AddBankCardActivity.start gets null
     * as its source.
     */
    public static void start(Context context, AddBankCardActivity.AddCardSource source) {
        Intent intent = new Intent(context, ProvingBankCardActivity.class);
        intent.putExtra(IntentExtras.EXTRA_MODE, source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proving_bank_card_layout);
        setTitle(getString(R.string.add_bank_card));
        masterNameEdit = (EditText) findViewById(R.id.activity_proving_bank_card_master_name);
        // The nickname is only a default. Whatever is in the field at success time is what
        // onCardInfoReceived copies into the response.
        masterNameEdit.setText(getApp().getUserInfo().getNickname());
        cardNumberEdit = (EditText) findViewById(R.id.activity_proving_bank_card_number);
        cardNumberEdit.addTextChangedListener(new CardNumberTextWatcher(cardNumberEdit));
        ((Button) findViewById(R.id.activity_proving_bank_card_add)).setOnClickListener(this);
    }

    private void submitCard() {
        // The trimmed name is used only for this emptiness check. onCardInfoReceived later reads
        // the field again without trimming.
        String nameInput = masterNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nameInput)) {
            Toast.makeText(this, R.string.please_input_master_name, Toast.LENGTH_SHORT).show();
            return;
        }

        String cardInput = cardNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(cardInput)) {
            Toast.makeText(this, R.string.please_input_card_number, Toast.LENGTH_SHORT).show();
            return;
        }

        CardNumberRequest request = new CardNumberRequest();
        // Only the card number goes into the request. The holder name is never sent here and is
        // attached to the response after it returns.
        request.setCardNumber(StringUtils.removeSpaces(cardInput));
        // The response type must stay BankCardVerifyResponse, because onSuccess and doBack cast
        // their result to exactly that class.
        RequestBuilder.with(this)
                .setRequest(request)
                .callback(this)
                .responseType(BankCardVerifyResponse.class)
                .send(ApiPaths.VERIFY_BANK_CARD);
    }

    @Override
    public void onClick(View v) {
        submitCard();
    }

    @Override
    public void onSuccess(Object result) {
        BankCardVerifyResponse response = (BankCardVerifyResponse) result;
        onCardInfoReceived(response);
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object result) {
        return false;
    }

    @Override
    public void doBack(Object result) {
        // A doBack result is cast the same way as a success, but it only reaches the empty
        // onCardInfoIgnored hook.
        BankCardVerifyResponse response = (BankCardVerifyResponse) result;
        onCardInfoIgnored(response);
    }

    public void onCardInfoReceived(BankCardVerifyResponse response) {
        // Writes the field's current untrimmed text into the response, so AddBankCardActivity
        // receives the name together with the verified card data.
        response.setName(masterNameEdit.getText().toString());
        AddBankCardActivity.start(this, response, (AddBankCardActivity.AddCardSource) getIntent().getSerializableExtra(IntentExtras.EXTRA_MODE));
        // Finishing takes this form off the back stack, so going back from AddBankCardActivity
        // does not return here.
        finish();
    }

    /**
     * Intentionally empty; a doBack result currently triggers nothing.
     */
    public void onCardInfoIgnored(BankCardVerifyResponse response) {

    }

}
