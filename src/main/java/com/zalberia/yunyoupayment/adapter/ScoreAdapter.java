package com.zalberia.yunyoupayment.adapter;

import com.zalberia.http.bean.ScoreBean;

/**
 * The user's score entries: what gave the points, with the time, and the points.
 */
public class ScoreAdapter extends TwoLineAdapter<ScoreBean> {

    @Override
    protected CharSequence firstLine(ScoreBean item) {
        return item.getRemark() + "  " + item.getTime();
    }

    @Override
    protected CharSequence secondLine(ScoreBean item) {
        return String.valueOf(item.getScore());
    }
}
