package com.zalberia.common.view;

import android.graphics.Color;

/**
 * A colored band between the rows of a vertical list, 10dp high unless set.
 */
public class SpacingDecoration extends DividerDecoration {

    public SpacingDecoration() {
        height = 10;
    }

    /**
     * The band's height in dp.
     */
    public SpacingDecoration setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * A color as Color.parseColor reads it, such as "#eeeeee".
     */
    public SpacingDecoration setColor(String color) {
        this.color = Color.parseColor(color);
        return this;
    }
}
