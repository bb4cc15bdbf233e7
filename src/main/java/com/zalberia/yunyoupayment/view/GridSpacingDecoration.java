package com.zalberia.yunyoupayment.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 5dp of room on every side of each cell of a grid, so that two cells stand 10dp apart.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (5 * parent.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
