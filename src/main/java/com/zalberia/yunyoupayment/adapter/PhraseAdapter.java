/*
 * Lists languages by name in one-line rows. Tapping a row starts LanguageSceneActivity for that
 * language bean.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.http.bean.LanguageListBean;
import com.zalberia.yunyoupayment.activity.LanguageSceneActivity;

import java.util.List;

/**
 * The languages with useful phrases. A tap opens the language's scenes.
 */
public class PhraseAdapter extends OneLineAdapter<LanguageListBean> {

    public PhraseAdapter(List<LanguageListBean> languages) {
        super(languages);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, TextView text, final LanguageListBean language) {
        text.setText(language.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured at bind time, and the tapped view's context starts the
                // activity, so the adapter needs no Context of its own.
                LanguageSceneActivity.start(v.getContext(), language);
            }
        });
    }
}
