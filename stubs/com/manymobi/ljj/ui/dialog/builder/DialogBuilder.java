// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.ui.dialog.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Builds and shows an alert dialog with a title, a message and up to two buttons. The library's
 * dialog builders all rest on this one. A button's listener returns true to keep the dialog
 * open; otherwise (and for a button without a listener) the dialog closes after the click.
 *
 * @param <B> the builder's own type, which its setters return
 */
public abstract class DialogBuilder<B extends DialogBuilder<B>> {

    public interface OnButtonClickListener {
        boolean onClick(Dialog dialog, View view);
    }

    protected Context context;
    private CharSequence title;
    private CharSequence message;
    private boolean cancelable = true;
    private CharSequence positiveText;
    private OnButtonClickListener positiveListener;
    private CharSequence negativeText;
    private OnButtonClickListener negativeListener;

    public B with(Context context) {
        this.context = context;
        return self();
    }

    public B setTitle(CharSequence title) {
        this.title = title;
        return self();
    }

    public B setTitle(int titleRes) {
        return setTitle(context.getText(titleRes));
    }

    public B setMessage(CharSequence message) {
        this.message = message;
        return self();
    }

    public B setMessage(int messageRes) {
        return setMessage(context.getText(messageRes));
    }

    public B setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return self();
    }

    protected B positiveButton(CharSequence text, OnButtonClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return self();
    }

    protected B negativeButton(CharSequence text, OnButtonClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return self();
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        onButton(dialog, AlertDialog.BUTTON_POSITIVE, positiveListener);
        onButton(dialog, AlertDialog.BUTTON_NEGATIVE, negativeListener);
    }

    private static void onButton(final AlertDialog dialog, int which, final OnButtonClickListener listener) {
        Button button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null || !listener.onClick(dialog, view)) {
                    dialog.dismiss();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }
}
