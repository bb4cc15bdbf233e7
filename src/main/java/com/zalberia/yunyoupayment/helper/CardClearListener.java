/*
 * Clears the EditText given at construction when the view it listens to is clicked.
 */
package com.zalberia.yunyoupayment.helper;

import android.view.View;
import android.widget.EditText;

/**
 * Empties the card number field.
 */
public class CardClearListener implements View.OnClickListener {

    private EditText editText;

    public CardClearListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Whichever view was clicked, the field from the constructor is the one emptied.
        editText.setText("");
    }
}
