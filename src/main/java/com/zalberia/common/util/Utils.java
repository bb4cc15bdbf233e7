package com.zalberia.common.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.ImageView;

import com.zalberia.common.R;

/**
 * Lookups of the old payment screens in their resource arrays.
 */
public class Utils {

    /**
     * @return the position of value in array, or -1 when it is not there
     */
    public static int indexOf(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the logo of a bank, given its position in the array bank_name.
     */
    public static void setBankLogo(Context context, ImageView imageView, int bankIndex) {
        TypedArray logos = context.getResources().obtainTypedArray(R.array.bank_logo);
        imageView.setImageResource(logos.getResourceId(bankIndex, 0));
        logos.recycle();
    }
}
