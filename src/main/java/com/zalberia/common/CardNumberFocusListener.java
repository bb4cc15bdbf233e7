/*
 * Checks a bank card number when its field loses focus and fills the form from the reply.
 * onFocusChange builds and sends the request with this object as its callback, and onSuccess then
 * writes the bank name, its code as the tag, the logo and the credit box. The five references are
 * set once in the constructor and shared by both steps.
 */
package com.zalberia.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.CardNumberRequest;
import com.zalberia.api.response.BankCardVerifyResponse;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.BankTypeLookup;
import com.zalberia.common.enums.CardTypeLookup;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.util.Utils;
import com.zalberia.common.R;

/**
 * When the card number field loses focus, the number is verified (VERIFY_BANK_CARD) and the form
 * shows what the server knows of it: the bank's name (its code in the text view's tag, as a bank
 * picked from the list), the bank's logo, and the credit box checked for a credit card.
 */
public class CardNumberFocusListener implements View.OnFocusChangeListener, ResponseCallback<BankCardVerifyResponse> {

    private BaseActivity activity;
    private EditText cardNumberInput;
    private CheckBox creditCheck;
    private TextView bankNameText;
    private ImageView bankLogo;

    public CardNumberFocusListener(BaseActivity activity, EditText cardNumberInput, CheckBox creditCheck,
                                   TextView bankNameText, ImageView bankLogo) {
        this.activity = activity;
        this.cardNumberInput = cardNumberInput;
        this.creditCheck = creditCheck;
        this.bankNameText = bankNameText;
        this.bankLogo = bankLogo;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Spaces are removed first, so a number typed in groups such as "6222 0000 1111" is sent
        // as "622200001111", and a field of only spaces counts as empty.
        String cardNumber = cardNumberInput.getText().toString().replace(" ", "");
        // Acting only on focus loss means each time the user leaves a non-empty field a new
        // request goes out, even if the number did not change.
        if (hasFocus || TextUtils.isEmpty(cardNumber)) {
            return;
        }
        CardNumberRequest request = new CardNumberRequest();
        request.setCardNumber(cardNumber);
        // No loading dialog is shown, so the check runs while the user goes on to the next field.
        RequestBuilder.with(activity)
                .setRequest(request)
                .responseType(BankCardVerifyResponse.class)
                .setShowLoading(false)
                .callback(this)
                .send(ApiPaths.VERIFY_BANK_CARD);
    }

    @Override
    public void doBack(BankCardVerifyResponse response) {
    }

    @Override
    public void onSuccess(BankCardVerifyResponse response) {
        bankNameText.setText(response.getTypeName());
        BankTypeLookup bank = BankTypeLookup.fromName(response.getTypeName());
        // The tag holds the bank's code as text, or null when fromName knows no bank of that name,
        // so a later read of the tag must handle null.
        bankNameText.setTag(bank == null ? null : String.valueOf(bank.getCode()));
        // The logo is found by the name's position in the bank_name array; a name not in that
        // array gives a negative index and the old logo stays.
        int bankIndex = Utils.indexOf(activity.getResources().getStringArray(R.array.bank_name), response.getTypeName());
        if (bankIndex >= 0) {
            Utils.setBankLogo(activity, bankLogo, bankIndex);
        }
        // Any card type other than CREDIT_CARD's value unchecks the box, so a card marked credit
        // earlier is cleared.
        creditCheck.setChecked(response.getCardType() == CardTypeLookup.CREDIT_CARD.getValue());
    }

    @Override
    public boolean onError(ErrorInfo error, Object response) {
        return false;
    }
}
