package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.http.bean.LanguageListBean;
import com.zalberia.yunyoupayment.activity.LanguageSceneActivity;

import java.util.List;

/**
 * The languages with useful phrases. A tap opens the language's scenes.
 */
public class PhraseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LanguageListBean> languages;

    /**
     * Keeps the caller's list, not a copy.
     */
    public PhraseAdapter(List<LanguageListBean> languages) {
        this.languages = languages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LanguageListBean language = languages.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(language.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguageSceneActivity.start(v.getContext(), language);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
