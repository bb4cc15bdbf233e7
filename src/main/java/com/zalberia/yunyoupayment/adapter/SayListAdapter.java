package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.http.bean.SayBean;

/**
 * Assessments: who wrote it with its rating as stars out of five, and the text.
 */
public class SayListAdapter extends BaseAdapter<SayBean, RecyclerView.ViewHolder> {

    public SayListAdapter(BaseActivity activity) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SayBean item = getItems().get(position);
        // The rating comes as text such as "4.0" or "3.5"; halves round up.
        int stars = (int) Math.ceil(Float.parseFloat(item.getEvaluateStarRating()));
        StringBuilder rating = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            rating.append(i < stars ? '★' : '☆');
        }
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getNickname() + "  " + rating);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getEvaluateContext());
    }
}
