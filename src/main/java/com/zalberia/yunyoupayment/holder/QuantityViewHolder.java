/*
 * Shows and edits the purchase quantity held in a LabelItem in the selection dialog. bind
 * remembers the item and prints its count. The minus and plus buttons change that same item in
 * place and then redraw the whole adapter, which prints the new count.
 */
package com.zalberia.yunyoupayment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.entity.LabelItem;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.SelectDialogAdapter;

/**
 * 适配器子项 数量项 处理
 */
public class QuantityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView reduceButton;
    private ImageView addButton;
    private TextView numberText;
    private LabelItem item;
    private SelectDialogAdapter adapter;

    public QuantityViewHolder(View itemView, SelectDialogAdapter adapter) {
        super(itemView);
        reduceButton = (ImageView) itemView.findViewById(R.id.item_select_dialog_num_reduction_of);
        addButton = (ImageView) itemView.findViewById(R.id.item_select_dialog_num_add);
        numberText = (TextView) itemView.findViewById(R.id.item_select_dialog_num_display);
        this.adapter = adapter;

        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    public void bind(LabelItem item) {
        this.item = item;
        numberText.setText(item.getNum() + "");
    }

    @Override
    public void onClick(View view) {
        // Any click other than minus counts as plus, since only the two buttons have this
        // listener. Minus stops at 1: a count of 3 becomes 2, but 1 stays 1 and a toast shows
        // instead. The adapter is redrawn in every case.
        if (view.getId() == R.id.item_select_dialog_num_reduction_of) {
            if (item.getNum() > 1) {
                item.setNum(item.getNum() - 1);
            } else {
                Toast.makeText(view.getContext(), numberText.getContext().getString(R.string.min_buy_num), Toast.LENGTH_SHORT).show();
            }
        } else {
            item.setNum(item.getNum() + 1);
        }

        adapter.notifyDataSetChanged();
    }
}
