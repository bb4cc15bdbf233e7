// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.widget.dialog.builder;

import com.manymobi.ljj.ui.dialog.builder.DialogBuilder;

/**
 * The dialog builder base under this name, with button texts given as string resources.
 */
public abstract class BaseDialogBuilder<B extends BaseDialogBuilder<B>> extends DialogBuilder<B> {

    public interface OnButtonClickListener extends DialogBuilder.OnButtonClickListener {
    }

    public B setPositiveButton(int textRes, OnButtonClickListener listener) {
        return positiveButton(context.getText(textRes), listener);
    }

    public B setNegativeButton(int textRes, OnButtonClickListener listener) {
        return negativeButton(context.getText(textRes), listener);
    }
}
