/*
 * Shows a LabelItem's label type as the section title of a group in the selection dialog; bind
 * stores the item and sets the title text.
 */
package com.zalberia.yunyoupayment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.api.entity.LabelItem;
import com.zalberia.yunyoupayment.R;

/**
 * 适配器子项 标题 处理
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    private TextView titleText;

    private LabelItem item;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.item_select_dialog_title);
    }

    public void bind(LabelItem item) {
        this.item = item;
        titleText.setText(item.getLabelType());
    }
}
