// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.ui.dialog.builder;

/**
 * A message dialog with text given as strings.
 */
public class MessageDialogBuilder extends DialogBuilder<MessageDialogBuilder> {

    public MessageDialogBuilder setPositiveButton(CharSequence text, OnButtonClickListener listener) {
        return positiveButton(text, listener);
    }
}
