// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.dialog.impl.alert;

import android.app.Dialog;
import android.view.View;

import com.manymobi.ljj.ui.dialog.builder.DialogBuilder;

/**
 * An alert dialog with texts given as string resources and {@link DialogActions} buttons.
 */
public class AlertBuilder extends DialogBuilder<AlertBuilder> {

    public AlertBuilder setPositiveButton(int textRes, DialogActions.ButtonClickListener listener) {
        return positiveButton(context.getText(textRes), confirm(listener));
    }

    public AlertBuilder setNegativeButton(int textRes, DialogActions.ButtonClickListener listener) {
        return negativeButton(context.getText(textRes), confirm(listener));
    }

    private static OnButtonClickListener confirm(final DialogActions.ButtonClickListener listener) {
        if (listener == null) {
            return null;
        }
        return new OnButtonClickListener() {
            @Override
            public boolean onClick(Dialog dialog, View view) {
                return listener.onConfirm(dialog, view);
            }
        };
    }
}
