package com.zalberia.common.f;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of four digits, e.g. "6216 6100 1234 5". Only digits are kept, so
 * StringUtils.removeSpaces gives back the plain number.
 */
public class CardNumberTextWatcher implements TextWatcher {

    private EditText editText;

    public CardNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Setting the text calls this watcher again, which then finds nothing to change.
        if (!grouped.toString().equals(s.toString())) {
            editText.setText(grouped);
            editText.setSelection(grouped.length());
        }
    }
}
