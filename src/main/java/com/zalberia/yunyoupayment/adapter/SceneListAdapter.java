/*
 * Lists scenes by name in one-line rows for a single language given at construction. A tap starts
 * UsefulPhraseListActivity with that language and the scene's id.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.http.bean.ScenesListBean;
import com.zalberia.yunyoupayment.activity.UsefulPhraseListActivity;

import java.util.List;

/**
 * One language's scenes. A tap opens the scene's useful phrases in that language.
 */
public class SceneListAdapter extends OneLineAdapter<ScenesListBean> {

    private String language;

    public SceneListAdapter(List<ScenesListBean> scenes, String language) {
        super(scenes);
        this.language = language;
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, TextView text, final ScenesListBean scene) {
        text.setText(scene.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same language string goes with every scene, so one adapter serves one
                // language, and a different language needs a new adapter.
                UsefulPhraseListActivity.start(v.getContext(), language, scene.getScenesId());
            }
        });
    }
}
