package com.zalberia.common.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the tags beside a title: the sign (buy in advance), self-pickup and direct-mail labels,
 * each only when its flag is set. The title keeps to one line, cut at the end, so the tags stay
 * beside it. A tag view given as null is left out.
 */
public class TagStyler {
    private final TextView[] tagViews;

    public TagStyler(TextView title, TextView tag1, TextView tag2, TextView tag3) {
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        tagViews = new TextView[]{tag1, tag2, tag3};
    }

    public void apply(boolean tag1, boolean tag2, boolean tag3) {
        boolean[] shown = {tag1, tag2, tag3};
        for (int i = 0; i < tagViews.length; i++) {
            if (tagViews[i] != null) {
                tagViews[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            }
        }
    }
}
