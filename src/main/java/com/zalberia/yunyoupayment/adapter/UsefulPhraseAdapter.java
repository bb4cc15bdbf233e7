package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseAdapter;
import com.zalberia.http.bean.PhraseBean;

/**
 * One scene's useful phrases: the Chinese text, and the text in the chosen language after that language's name.
 */
public class UsefulPhraseAdapter extends BaseAdapter<PhraseBean, RecyclerView.ViewHolder> {

    private String language;

    public UsefulPhraseAdapter(String language) {
        this.language = language;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhraseBean item = getItems().get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getChinese());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(language + ": " + item.getForeign());
    }
}
