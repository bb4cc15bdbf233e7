package com.zalberia.yunyoupayment.view;

import android.content.Context;

import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;

/**
 * A 1dp line between the rows of a list, set in 15dp from the left; grey unless a color is given.
 */
public class ListItemDecoration extends DividerDecoration {

    public ListItemDecoration(Context context) {
        this(context, context.getResources().getColor(R.color.gary));
    }

    public ListItemDecoration(Context context, int color) {
        this.color = color;
        this.leftMargin = 15;
    }
}
