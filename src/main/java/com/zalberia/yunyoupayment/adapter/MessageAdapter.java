package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseAdapter;
import com.zalberia.yunyoupayment.adapter.bean.MessageBean;

/**
 * The user's messages: text and time.
 */
public class MessageAdapter extends BaseAdapter<MessageBean, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageBean item = getItems().get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getContent());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getCreationTime());
    }
}
