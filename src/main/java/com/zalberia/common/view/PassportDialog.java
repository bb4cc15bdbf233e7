/*
 * Shows layout dialog_passport with a name field and a passport number field. onClick reads both,
 * trimmed, and on the OK button checks them in turn. Each missing field gets its own toast, and
 * the dialog closes only once both are filled.
 */
package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalberia.common.R;

/**
 * Asks for the name and passport number that a purchase needs. Both must be filled in; the
 * dialog then closes and hands them to the listener.
 */
public class PassportDialog extends Dialog implements View.OnClickListener {

    public interface PassportDialogListener {
        void onPassportInput(String passport, String name);
    }

    /**
     * Called without a null check, so it must not be null.
     */
    private PassportDialogListener listener;
    private EditText nameInput;
    private EditText passportInput;

    public PassportDialog(Context context, PassportDialogListener listener) {
        super(context, R.style.BaseDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_passport);
        nameInput = (EditText) findViewById(R.id.dialog_passport_name);
        passportInput = (EditText) findViewById(R.id.dialog_passport_number);
        // Only OK is wired, so every call to onClick comes from it.
        findViewById(R.id.dialog_passport_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = nameInput.getText().toString().trim();
        String passport = passportInput.getText().toString().trim();
        // Name is checked first: with both fields empty, only the name toast shows.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getContext(), R.string.please_enter_your_real_name, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(passport)) {
            Toast.makeText(getContext(), R.string.please_input_passport_number, Toast.LENGTH_SHORT).show();
        } else {
            dismiss();
            // The passport comes first and the name second, the reverse of the order in which the
            // fields are read.
            listener.onPassportInput(passport, name);
        }
    }
}
