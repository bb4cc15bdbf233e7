/*
 * Shows filter options where each bean carries its own row type: title rows show the filter's name
 * left-aligned and take no taps, while option rows toggle their bean's selected flag on a tap and
 * redraw. The selection state lives only in the beans of the caller's list, so after taps that
 * same list holds the user's choices.
 */
package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalberia.http.bean.SelectTypeBean;
import com.zalberia.yunyoupayment.view.GridSpanSizeLookup;

import java.util.List;

/**
 * The filter drawer's options, by the rows' type: 0 a filter's name over its options, 1 an
 * option, which a tap selects or deselects.
 */
public class FilterAdapter extends OneLineAdapter<SelectTypeBean> {

    public FilterAdapter(Context context, List<SelectTypeBean> filters) {
        super(filters);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type is the view type, so RecyclerView keeps title holders and option
        // holders in separate pools.
        return items.get(position).getType();
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, TextView nameText, final SelectTypeBean filter) {
        nameText.setText(filter.getName());
        if (filter.getType() == GridSpanSizeLookup.TYPE_TITLE) {
            nameText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            // Title rows take no tap; only option rows get a click listener below.
            holder.itemView.setOnClickListener(null);
            return;
        }
        nameText.setGravity(Gravity.CENTER);
        nameText.setTextColor(filter.isSelect() ? Color.WHITE : Color.parseColor("#333333"));
        holder.itemView.setBackgroundColor(filter.isSelect() ? Color.parseColor("#2F8BDC") : Color.parseColor("#f7f7f7"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the shared bean; notifyDataSetChanged then rebinds every row,
                // so the text and background colours follow the new state.
                filter.setSelect(!filter.isSelect());
                notifyDataSetChanged();
            }
        });
    }
}
