package com.zalberia.yunyoupayment.helper;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalberia.common.enums.BankTypeLookup;
import com.zalberia.common.util.Utils;
import com.zalberia.yunyoupayment.R;

/**
 * Shows the bank picked from the bank_name list: its name in the text view, whose tag then holds
 * the bank's code for the request, and its logo.
 */
public class BankPickListener implements OptionsPickerView.OnOptionsSelectListener {

    private Activity activity;
    private TextView bankNameText;
    private ImageView bankLogo;

    public BankPickListener(Activity activity, TextView bankNameText, ImageView bankLogo) {
        this.activity = activity;
        this.bankNameText = bankNameText;
        this.bankLogo = bankLogo;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        String bankName = activity.getResources().getStringArray(R.array.bank_name)[options1];
        bankNameText.setText(bankName);
        bankNameText.setTag(String.valueOf(BankTypeLookup.fromName(bankName).getCode()));
        Utils.setBankLogo(activity, bankLogo, options1);
    }
}
