package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseAdapter;
import com.zalberia.http.bean.LeaderBean;

/**
 * The leaders to choose from: name and phone. A tap reports the leader.
 */
public class LeaderListAdapter extends BaseAdapter<LeaderBean, RecyclerView.ViewHolder> {

    public interface LeaderListListener {
        void onLeaderSelected(String headUrl, String name, String phone, String id);
    }

    private LeaderListListener listener;

    public LeaderListAdapter(LeaderListListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LeaderBean leader = getItems().get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(leader.getLeaderName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(leader.getLeaderPhone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeaderSelected(leader.getLeaderHead(), leader.getLeaderName(), leader.getLeaderPhone(), leader.getLeaderId());
            }
        });
    }
}
