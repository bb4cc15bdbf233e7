/*
 * A password-recovery step that asks for the full number of a known bank card. It is started with
 * a phone, a session and a BankCard, and shows that card's bank, type and tail so the user knows
 * which card to type. On a non-empty entry, it sends phone, session, typed number and card id to
 * the card-verify endpoint. A successful reply opens ResetPasswordActivity with the phone and
 * session; the reply body itself is not read.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.R;
import com.zalberia.api.entity.BankCard;
import com.zalberia.api.request.CardVerifyRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.BankTypeLookup;
import com.zalberia.common.enums.CardTypeLookup;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.api.ApiPaths;

public class FindPasswordIdActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private TextView bankText;
    private EditText numberInput;
    private TextView nextText;
    private BankCard cardBean;

    /**
     * The extras use literal keys "phone", "session" and "bean", and onCreate and the request code
     * read back exactly these strings.
     */
    public static void start(Context context, String phone, String session, BankCard bean) {
        Intent intent = new Intent(context, FindPasswordIdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("session", session);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_id);
        setTitle(getString(R.string.find_password));
        bankText = (TextView) findViewById(R.id.activity_find_password_id_bank);
        numberInput = (EditText) findViewById(R.id.activity_find_password_id_number);
        nextText = (TextView) findViewById(R.id.activity_find_password_id_next);
        // The card comes back from the Serializable extra. A launch without "bean" leaves it null,
        // and the next line then throws.
        cardBean = (BankCard) getIntent().getSerializableExtra("bean");
        // Joins the bank name and card type name with no separator, then the tail in parentheses.
        // For example, "Bank" + "Debit" + tail "1234" gives "BankDebit(1234)".
        bankText.setText(BankTypeLookup.fromType(cardBean.getBankType()).getBankName() + CardTypeLookup.fromType(cardBean.getCardType()).getName() + "(" + cardBean.getTailNumber() + ")");
        nextText.setOnClickListener(this);
    }

    private void submitCardNumber() {
        // Only the emptiness check trims. The number set on the request is the text as typed, so
        // input of spaces alone is rejected, but " 1234 " is sent with its spaces.
        if (TextUtils.isEmpty(numberInput.getText().toString().trim())) {
            Toast.makeText(this, R.string.please_input_card_number, Toast.LENGTH_SHORT).show();
        } else {
            CardVerifyRequest request = new CardVerifyRequest();
            request.setPhone(getIntent().getStringExtra("phone"));
            request.setSession(getIntent().getStringExtra("session"));
            request.setCardNumber(numberInput.getText().toString());
            request.setCardId(cardBean.getCardId());
            RequestBuilder.with(this)
                    .setRequest(request)
                    .responseType(ApiResponse.class)
                    .callback(this)
                    .send(ApiPaths.CARD_VERIFY);
        }
    }

    @Override
    public void onClick(View view) {
        submitCardNumber();
    }

    @Override
    public void doBack(Object data) {
        onDataLoaded((ApiResponse) data);
    }

    @Override
    public boolean onError(ErrorInfo error, Object response) {
        return false;
    }

    public void goToResetPassword(ApiResponse response) {
        // Passes the phone and session with a null code. FindPasswordSmsActivity calls the same
        // start with a code and a null session instead.
        ResetPasswordActivity.start(this, getIntent().getStringExtra("phone"), null, getIntent().getStringExtra("session"));
    }

    public void onDataLoaded(ApiResponse response) {

    }

    @Override
    public void onSuccess(Object data) {
        goToResetPassword((ApiResponse) data);
    }
}
