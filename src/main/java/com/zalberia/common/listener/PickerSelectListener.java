/*
 * Puts the text of the first-column option the user picked into the EditText; the second and third
 * columns are ignored.
 */
package com.zalberia.common.listener;

import android.widget.EditText;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

/**
 * Writes the option picked in an OptionsPickerView into a text field.
 */
public class PickerSelectListener implements OptionsPickerView.OnOptionsSelectListener {

    private EditText editText;
    private ArrayList<String> options;

    public PickerSelectListener(EditText editText, ArrayList<String> options) {
        this.editText = editText;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // options1 indexes options directly, so the picker must be filled from this same list in
        // the same order, or get() throws or writes the wrong text.
        editText.setText(options.get(options1));
    }
}
