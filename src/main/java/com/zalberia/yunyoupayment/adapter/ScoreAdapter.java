package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseAdapter;
import com.zalberia.http.bean.ScoreBean;

/**
 * The user's score entries: what gave the points, with the time, and the points.
 */
public class ScoreAdapter extends BaseAdapter<ScoreBean, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScoreBean item = getItems().get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getRemark() + "  " + item.getTime());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(String.valueOf(item.getScore()));
    }
}
