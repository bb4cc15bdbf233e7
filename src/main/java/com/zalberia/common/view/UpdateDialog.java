package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.R;

/**
 * A question or notice with up to two buttons. The right button (id my_dialog_ok) closes the dialog
 * and hands the click on to the listener, so a screen that listens for several views tells this one
 * by its id. The left button only closes the dialog; it is hidden when its text is null.
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Told when the left button closes the dialog.
     */
    public interface UpdateDialogListener {
        void onIgnore();
    }

    private View.OnClickListener clickListener;
    private UpdateDialogListener listener;

    /**
     * A dialog without a title.
     */
    public UpdateDialog(Context context, View.OnClickListener clickListener, String message, String leftText, String rightText) {
        this(context, clickListener, null, message, leftText, rightText);
    }

    public UpdateDialog(Context context, View.OnClickListener clickListener, String title, String message, String leftText, String rightText) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_update);
        this.clickListener = clickListener;
        TextView titleView = (TextView) findViewById(R.id.my_dialog_title);
        TextView messageView = (TextView) findViewById(R.id.my_dialog_message);
        TextView leftView = (TextView) findViewById(R.id.my_dialog_cancel);
        TextView rightView = (TextView) findViewById(R.id.my_dialog_ok);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        if (leftText == null) {
            leftView.setVisibility(View.GONE);
        } else {
            leftView.setText(leftText);
            leftView.setOnClickListener(this);
        }
        rightView.setText(rightText);
        rightView.setOnClickListener(this);
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.my_dialog_ok) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else if (listener != null) {
            listener.onIgnore();
        }
    }
}
