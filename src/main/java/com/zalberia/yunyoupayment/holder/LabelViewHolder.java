/*
 * Shows one specification label in the selection dialog and toggles it on click. bind stores the
 * shared label list and this row's index, then paints one of three looks from the item's flags.
 * onClick reads that same list and index, so bind must run before a click can be handled. After a
 * toggle the whole adapter is redrawn, so every label repaints from the updated flags.
 */
package com.zalberia.yunyoupayment.holder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.api.entity.LabelItem;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.SelectDialogAdapter;
import com.zalberia.yunyoupayment.f.SpecificationFilter;

import java.util.List;

/**
 * 适配器子项 标签 处理
 */
public class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView labelText;
    // 规格对应标签列表
    private List<LabelItem> labels;
    // 标签位置
    private int position;
    // 适配器
    private SelectDialogAdapter adapter;

    private LabelClickListener listener;

    public interface LabelClickListener {
        void onLabelClick();
    }

    public LabelViewHolder(View itemView, SelectDialogAdapter adapter, LabelClickListener labelClickListener) {
        super(itemView);
        this.adapter = adapter;
        this.listener = labelClickListener;
        labelText = (TextView) itemView.findViewById(R.id.item_select_dialog_item);
        labelText.setOnClickListener(this);
    }

    /**
     * The list reference is stored as given, so the toggle in onClick changes the same items that
     * the adapter rebinds afterwards.
     */
    public void bind(List<LabelItem> labels, int position) {
        this.labels = labels;
        this.position = position;
        labelText.setText(labels.get(position).getLabel());
        // When isClick is false the label always gets the unselected background with grey text,
        // whatever isCheck says. Only clickable labels use isCheck to choose between the selected
        // look with white text and the unselected look with dark text.
        if (!labels.get(position).isClick()) {
            labelText.setBackgroundResource(R.drawable.goods_label_no_select);
            labelText.setTextColor(Color.parseColor("#9c9c9c"));
        } else {
            if (labels.get(position).isCheck()) {
                labelText.setBackgroundResource(R.drawable.goods_label_select);
                labelText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                labelText.setBackgroundResource(R.drawable.goods_label_no_select);
                labelText.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on labels that are not clickable do nothing: no toggle, no redraw and no listener
        // call.
        if (labels.get(position).isClick()) {
            // The toggle runs before adapter.notifyDataSetChanged() and the listener, so both see the updated check
            // state.
            SpecificationFilter.toggleLabelCheck(labels, position);
            adapter.notifyDataSetChanged();
            if (null != listener) {
                listener.onLabelClick();
            }
        }
    }
}
