/*
 * A plain RecyclerView holder for one duty-free entry. bind shows the entry's name and keeps the
 * item. A tap anywhere on the row opens the item's URL in WebViewActivity, with the duty-free
 * string as the title and the NO web-view mode.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.api.entity.DutyFreeInfo;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.yunyoupayment.R;

public class DutyFreeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView textView;
    /**
     * The item from the latest bind; onClick reads its URL when the row is tapped.
     */
    private DutyFreeInfo item;

    public DutyFreeViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.item_duty_free_layout_text);
        itemView.setOnClickListener(this);
    }

    public void bind(DutyFreeInfo item) {
        this.item = item;
        textView.setText(item.getDutyFreeName());
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.start(view.getContext(), view.getContext().getString(R.string.duty_free),
                item.getURL(), WebViewActivity.WebViewMode.NO);
    }
}
