package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** OK reports the option the wheel stands on, which starts at the one set, and closes the picker. */
@RunWith(RobolectricTestRunner.class)
public class OptionsPickerViewTest {

    private int chosen = -1;

    @Test
    public void okReportsTheShownOption() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionsPickerView<String> picker = new OptionsPickerView<>(activity);
        picker.setPicker(new ArrayList<>(Arrays.asList("Passport", "ID card", "Other")));
        picker.setCyclic(false);
        picker.setSelectOptions(2);
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                chosen = options1;
            }
        });
        picker.show();
        assertTrue(picker.isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        Button ok = (Button) ((ViewGroup) buttons.getChildAt(0)).getChildAt(1);
        assertEquals(activity.getString(android.R.string.ok), ok.getText().toString());
        ok.performClick();

        assertEquals(2, chosen);
        assertFalse(picker.isShowing());
    }
}
