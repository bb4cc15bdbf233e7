package com.zalberia.yunyoupayment.adapter;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.bean.SayBean;

/**
 * Assessments: who wrote it with its rating as stars out of five, and the text.
 */
public class SayListAdapter extends TwoLineAdapter<SayBean> {

    public SayListAdapter(BaseActivity activity) {
    }

    @Override
    protected CharSequence firstLine(SayBean item) {
        // The rating comes as text such as "4.0" or "3.5"; halves round up.
        int stars = (int) Math.ceil(Float.parseFloat(item.getEvaluateStarRating()));
        StringBuilder rating = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            rating.append(i < stars ? '★' : '☆');
        }
        return item.getNickname() + "  " + rating;
    }

    @Override
    protected CharSequence secondLine(SayBean item) {
        return item.getEvaluateContext();
    }
}
