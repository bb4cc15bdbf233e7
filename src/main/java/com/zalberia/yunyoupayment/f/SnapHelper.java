package com.zalberia.yunyoupayment.f;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.view.View;

/**
 * A pager snap helper whose snapping can be switched off: while snapDisabled is true it reports
 * zero distance, so the list stays where scrolling ended.
 */
public class SnapHelper extends PagerSnapHelper {
    public boolean snapDisabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager recyclerView, View targetView) {
        if (snapDisabled) {
            return new int[]{0, 0};
        } else {
            return super.calculateDistanceToFinalSnap(recyclerView, targetView);
        }
    }

}
