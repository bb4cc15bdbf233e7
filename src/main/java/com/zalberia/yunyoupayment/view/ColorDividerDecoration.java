package com.zalberia.yunyoupayment.view;

import com.zalberia.common.view.DividerDecoration;

/**
 * A 1dp line of the given color between the rows of a list.
 */
public class ColorDividerDecoration extends DividerDecoration {

    public ColorDividerDecoration(int color) {
        this.color = color;
    }
}
