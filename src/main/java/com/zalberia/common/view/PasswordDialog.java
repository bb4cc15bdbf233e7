package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.R;

/**
 * Asks for the 6-digit payment password. The sixth digit closes the dialog and hands the password
 * to the listener as typed; "forgot" closes it and leaves the way to a new password to the screen.
 */
public class PasswordDialog extends Dialog implements TextWatcher, View.OnClickListener {

    public interface Listener {
        void onPasswordEntered(String password);

        void openResetPasswordChooser();
    }

    private Listener listener;

    /**
     * A null message keeps the default prompt.
     */
    public PasswordDialog(Context context, Listener listener, String message) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_password);
        this.listener = listener;
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.dialog_password_title)).setText(message);
        }
        ((EditText) findViewById(R.id.dialog_password_edit)).addTextChangedListener(this);
        findViewById(R.id.dialog_password_forget).setOnClickListener(this);
    }

    /**
     * Shows the dialog from the tapped view, whose keyboard is closed first.
     */
    public void show(View anchor) {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(anchor.getWindowToken(), 0);
        show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 6) {
            dismiss();
            listener.onPasswordEntered(s.toString());
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        listener.openResetPasswordChooser();
    }
}
