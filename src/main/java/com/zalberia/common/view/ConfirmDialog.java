/*
 * Builds a dialog from layout dialog_confirm, fills in the title, message and button texts, and
 * sends button taps and closes to the public listener field, which callers assign after
 * construction. A tap first calls onConfirm or onCancel and then dismisses; that dismiss also
 * reaches onDismiss, so the listener gets two calls for one tap.
 */
package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.R;

/**
 * A question with a confirm button and, when a cancel text is given, a cancel button. Either
 * button closes the dialog after telling the listener; the listener also hears of every close.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    /**
     * May be set or replaced at any time before a tap; while it is null, taps only close the
     * dialog.
     */
    public ConfirmDialogListener listener;

    /**
     * A notice with the confirm button only.
     */
    public ConfirmDialog(Context context, String title, String message, String confirmText) {
        this(context, title, message, confirmText, null);
    }

    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_confirm_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_confirm_message)).setText(message);
        TextView confirmView = (TextView) findViewById(R.id.dialog_confirm_ok);
        confirmView.setText(confirmText);
        confirmView.setOnClickListener(this);
        TextView cancelView = (TextView) findViewById(R.id.dialog_confirm_cancel);
        // A hidden cancel button gets no click listener, so onClick then only ever sees the
        // confirm button.
        if (cancelText == null) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancelText);
            cancelView.setOnClickListener(this);
        }
        // Registered on the dialog itself, so closes other than a button tap, such as the back
        // key, also reach the listener.
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any id other than the confirm button's counts as cancel.
            if (v.getId() == R.id.dialog_confirm_ok) {
                listener.onConfirm();
            } else {
                listener.onCancel();
            }
        }
        // Runs even with no listener set, so a tap always closes the dialog.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
