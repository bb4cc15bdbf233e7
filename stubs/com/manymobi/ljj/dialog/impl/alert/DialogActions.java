// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.dialog.impl.alert;

import android.app.Dialog;
import android.view.View;

/**
 * The button action of AlertBuilder's dialogs.
 */
public interface DialogActions {

    /**
     * Returns true to keep the dialog open after the click.
     */
    interface ButtonClickListener {
        boolean onConfirm(Dialog dialog, View view);
    }
}
