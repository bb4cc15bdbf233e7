/*
 * A pay-info waiting dialog that neither a back press nor a tap outside can dismiss; the
 * constructor fixes its theme and layout.
 */
package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalberia.common.R;

/**
 * 支付等待框
 */
public class PayWaitDialog extends Dialog {
    private TextView messageView;
    private ProgressBar progressBar;

    public PayWaitDialog(Context context) {
        super(context, R.style.CancelOrder);
        this.setContentView(R.layout.pay_waite_layout);
        this.setCanceledOnTouchOutside(false);      //点击空白不能关闭
        this.setCancelable(false);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Looks the views up inside the passed view rather than the window, then sets the fixed
        // pay-info message.
        messageView = (TextView) view.findViewById(R.id.waiting_dialog_message);
        progressBar = (ProgressBar) view.findViewById(R.id.waiting_dialog_progressbar);
        messageView.setText(R.string.sending_pay_info);
    }

}
