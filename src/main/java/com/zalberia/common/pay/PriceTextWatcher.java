package com.zalberia.common.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalberia.common.utils.MoneyUtils;

/**
 * Watches the number of people and writes unit price times that number into the amount field.
 */
public class PriceTextWatcher implements TextWatcher {

    private String unitPrice;
    private EditText amountInput;

    public PriceTextWatcher(String unitPrice, EditText amountInput) {
        this.unitPrice = unitPrice;
        this.amountInput = amountInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty or unreadable number counts as zero people.
        amountInput.setText(MoneyUtils.multiply(unitPrice, s.toString()));
    }
}
