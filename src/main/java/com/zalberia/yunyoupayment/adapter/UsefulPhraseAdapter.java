package com.zalberia.yunyoupayment.adapter;

import com.zalberia.http.bean.PhraseBean;

/**
 * One scene's useful phrases: the Chinese text, and the text in the chosen language after that language's name.
 */
public class UsefulPhraseAdapter extends TwoLineAdapter<PhraseBean> {

    private String language;

    public UsefulPhraseAdapter(String language) {
        this.language = language;
    }

    @Override
    protected CharSequence firstLine(PhraseBean item) {
        return item.getChinese();
    }

    @Override
    protected CharSequence secondLine(PhraseBean item) {
        return language + ": " + item.getForeign();
    }
}
