package com.zalberia.common.helper;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 更改EditText能输入的类型
 */
public class MoneyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        //当输入为“.”且目前输入框里没有值时,在目前输入框的内容前加0
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        } else {

            //当输入框里面已经存在了“.”，且.后输入框已经有两位数的值了，则不再接受.后的输入
            if (dest.toString().contains(".")) {

                int ind = dest.toString().indexOf(".");

                // substring(ind) includes the dot, so a length of 3 means a dot plus two digits;
                // further input after the dot is rejected.
                if (dest.toString().substring(ind).length() == 3 && dstart > ind) {
                    return "";
                }

            }
        }

        // null accepts the input unchanged.
        return null;
    }
}
