package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.http.bean.ScenesListBean;
import com.zalberia.yunyoupayment.activity.UsefulPhraseListActivity;

import java.util.List;

/**
 * One language's scenes. A tap opens the scene's useful phrases in that language.
 */
public class SceneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScenesListBean> scenes;
    private String language;

    /**
     * Keeps the caller's list, not a copy.
     */
    public SceneListAdapter(List<ScenesListBean> scenes, String language) {
        this.scenes = scenes;
        this.language = language;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ScenesListBean scene = scenes.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(scene.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsefulPhraseListActivity.start(v.getContext(), language, scene.getScenesId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }
}
