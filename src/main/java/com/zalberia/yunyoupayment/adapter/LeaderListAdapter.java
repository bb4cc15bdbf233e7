/*
 * Shows leaders as two-line rows, name over phone. A tap hands the leader's head URL, name, phone
 * and id to the listener as separate strings.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalberia.http.bean.LeaderBean;

/**
 * The leaders to choose from: name and phone. A tap reports the leader.
 */
public class LeaderListAdapter extends TwoLineAdapter<LeaderBean> {

    public interface LeaderListListener {
        void onLeaderSelected(String headUrl, String name, String phone, String id);
    }

    private LeaderListListener listener;

    /**
     * The listener is called without a null check, so it has to be given.
     */
    public LeaderListAdapter(LeaderListListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence firstLine(LeaderBean item) {
        return item.getLeaderName();
    }

    @Override
    protected CharSequence secondLine(LeaderBean item) {
        return item.getLeaderPhone();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // TwoLineAdapter fills both lines first, and then the tap handler is added. The bean is
        // captured at bind time, so a tap reports the leader the row showed when it was last
        // bound.
        super.onBindViewHolder(holder, position);
        final LeaderBean leader = getItems().get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeaderSelected(leader.getLeaderHead(), leader.getLeaderName(), leader.getLeaderPhone(), leader.getLeaderId());
            }
        });
    }
}
