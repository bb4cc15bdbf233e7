package com.zalberia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The field of a 6-digit payment password; its layout makes it a hidden number field of six
 * digits.
 */
public class PwdEditText extends EditText {

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
