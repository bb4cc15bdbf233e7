package com.zalberia.yunyoupayment.helper;

import android.app.Activity;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalberia.yunyoupayment.R;

/**
 * Shows the ID type picked from the type_name list; the screen finds its code in type_code by the
 * shown name.
 */
public class IdTypePickListener implements OptionsPickerView.OnOptionsSelectListener {

    private Activity activity;
    private TextView idTypeText;

    public IdTypePickListener(Activity activity, TextView idTypeText) {
        this.activity = activity;
        this.idTypeText = idTypeText;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        idTypeText.setText(activity.getResources().getStringArray(R.array.type_name)[options1]);
    }
}
