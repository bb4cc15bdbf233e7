/*
 * Shows layout dialog_input with one text field, hinted by the caller, and cancel and OK buttons,
 * both handled by one onClick. OK trims the text and either toasts and keeps the dialog open or
 * closes it and passes the text on. Cancel only closes it.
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
 * Asks for one line of text. OK hands the trimmed text to the listener and closes; with an empty
 * field it stays open.
 */
public class InputDialog extends Dialog implements View.OnClickListener {

    public interface Listener {
        void onInput(String text);
    }

    /**
     * Called without a null check, so it must not be null.
     */
    private Listener listener;
    private EditText input;

    public InputDialog(Context context, Listener listener, String hint) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_input);
        this.listener = listener;
        input = (EditText) findViewById(R.id.dialog_input_edit);
        input.setHint(hint);
        findViewById(R.id.dialog_input_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_input_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_input_ok) {
            String text = input.getText().toString().trim();
            // Whitespace-only input such as "   " trims to "" and is refused the same as an empty
            // field.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), R.string.please_input_something, Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is closed before the listener runs.
            dismiss();
            listener.onInput(text);
        } else {
            // Cancel never calls the listener.
            dismiss();
        }
    }
}
