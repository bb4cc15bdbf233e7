package com.zalberia.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that takes the height of all its rows (with wrap_content) and does not scroll
 * itself, leaving scrolling to the layout around it.
 */
public class AdaptionLinearLayoutManager extends LinearLayoutManager {

    public AdaptionLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
