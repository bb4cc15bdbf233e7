/*
 * Wires an EditText and optional search and clear buttons to a SearchCallback. The constructor
 * makes the field a single-line input with a search keyboard action and registers this object on
 * every view. The keyboard action and the search button both read the field, trim it and submit
 * only non-blank text. The clear button hides the keyboard and reports onClear.
 */
package com.zalberia.common.utils;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;

public class SearchInputListener implements View.OnClickListener, TextView.OnEditorActionListener {

    private BaseActivity activity;
    private EditText inputField;
    private TextView searchButton;
    private TextView clearButton;
    private SearchCallback callback;

    public SearchInputListener(BaseActivity context, SearchCallback callback, EditText inputField, TextView searchButton, TextView cancelButton) {
        activity = context;
        this.callback = callback;
        this.inputField = inputField;
        this.searchButton = searchButton;
        this.clearButton = cancelButton;

        // Single-line mode and the search IME action make the keyboard's action key arrive in
        // onEditorAction with IME_ACTION_SEARCH.
        inputField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputField.setSingleLine();
        inputField.setOnEditorActionListener(this);
        inputField.setOnClickListener(this);
        // Either button may be null; onClick then never matches it, since v.equals(null) is false.
        if (searchButton != null)
            searchButton.setOnClickListener(this);
        if(cancelButton!=null)
            cancelButton.setOnClickListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Returning true only for the search action consumes that event and leaves every other
        // action to its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handled = true;
            String key = inputField.getText().toString();
            notifySubmit(key);
        }
        return handled;
    }

    @Override
    public void onClick(View v) {
        // Views are compared with equals; the input field is registered too, but it matches
        // neither branch.
        if (v.equals(searchButton)) {
            String key = inputField.getText().toString();
            notifySubmit(key);
        } else if (v.equals(clearButton)) {
            activity.hideKeyboard();
            notifyClear();
        }
    }

    private void notifySubmit(String key) {
        // Blank or whitespace-only text is dropped; "  shoes " is submitted as "shoes".
        if (callback != null && !"".equals(key.trim())) {
            callback.onSubmit(key.trim());
        }
    }

    /**
     * This class does not empty inputField itself; only onClear is called.
     */
    private void notifyClear() {
        if (callback != null) {
            callback.onClear();
        }
    }

    public interface SearchCallback {
        void onClear();

        void onSubmit(String key);
    }

}
