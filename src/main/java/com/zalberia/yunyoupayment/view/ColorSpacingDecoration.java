package com.zalberia.yunyoupayment.view;

import com.zalberia.common.view.DividerDecoration;

/**
 * A band of the given color between the rows of a list, with room before the first row and after
 * the last. Sizes in dp.
 */
public class ColorSpacingDecoration extends DividerDecoration {

    public ColorSpacingDecoration(int color, int height, int headerOffset, int footerOffset) {
        this.color = color;
        this.height = height;
        this.headerOffset = headerOffset;
        this.footerOffset = footerOffset;
    }
}
