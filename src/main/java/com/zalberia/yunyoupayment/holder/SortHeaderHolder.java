package com.zalberia.yunyoupayment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalberia.yunyoupayment.R;

/**
 * The sort row over the goods search results: overall and sales sort exclude each other, the stock
 * box filters on its own. Only taps are reported, not changes made in code.
 */
public class SortHeaderHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

    public interface OnSortChangeListener {
        /**
         * @param other the sales box, to be unchecked
         */
        void onComprehensiveSort(boolean isCheck, CheckBox other);

        /**
         * @param other the overall box, to be unchecked
         */
        void onSalesSort(boolean isCheck, CheckBox other);

        void onStockFilter(boolean isCheck);
    }

    private CheckBox allCheck;
    private CheckBox numberCheck;
    private OnSortChangeListener listener;

    public SortHeaderHolder(View itemView, OnSortChangeListener listener) {
        super(itemView);
        this.listener = listener;
        allCheck = (CheckBox) itemView.findViewById(R.id.item_sort_header_all);
        numberCheck = (CheckBox) itemView.findViewById(R.id.item_sort_header_number);
        CheckBox judgeCheck = (CheckBox) itemView.findViewById(R.id.item_sort_header_judge);
        // The first search asks for the overall sort.
        allCheck.setChecked(true);
        allCheck.setOnCheckedChangeListener(this);
        numberCheck.setOnCheckedChangeListener(this);
        judgeCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }
        if (buttonView == allCheck) {
            listener.onComprehensiveSort(isChecked, numberCheck);
        } else if (buttonView == numberCheck) {
            listener.onSalesSort(isChecked, allCheck);
        } else {
            listener.onStockFilter(isChecked);
        }
    }
}
