package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.http.bean.SelectTypeBean;
import com.zalberia.yunyoupayment.view.GridSpanSizeLookup;

import java.util.List;

/**
 * The filter drawer's options, by the rows' type: 0 a filter's name over its options, 1 an
 * option, which a tap selects or deselects.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SelectTypeBean> filters;

    /**
     * Keeps the caller's list, not a copy.
     */
    public FilterAdapter(Context context, List<SelectTypeBean> filters) {
        this.filters = filters;
    }

    @Override
    public int getItemViewType(int position) {
        return filters.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectTypeBean filter = filters.get(position);
        TextView nameText = (TextView) holder.itemView.findViewById(android.R.id.text1);
        nameText.setText(filter.getName());
        if (filter.getType() == GridSpanSizeLookup.TYPE_TITLE) {
            nameText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.itemView.setOnClickListener(null);
            return;
        }
        nameText.setGravity(Gravity.CENTER);
        nameText.setTextColor(filter.isSelect() ? Color.WHITE : Color.parseColor("#333333"));
        holder.itemView.setBackgroundColor(filter.isSelect() ? Color.parseColor("#2F8BDC") : Color.parseColor("#f7f7f7"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter.setSelect(!filter.isSelect());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }
}
