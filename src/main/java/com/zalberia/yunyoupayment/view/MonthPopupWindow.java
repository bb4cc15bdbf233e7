/*
 * A popup that lists the given month strings and hands the tapped one to the listener before
 * closing.
 */
package com.zalberia.yunyoupayment.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * The bill screen's month list. A pick reports the entry's text as shown and closes the popup.
 */
public class MonthPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    public interface OnMonthSelectedListener {
        void onMonthSelected(String month);
    }

    /**
     * The adapter shows this same list, so a clicked position picks the very text shown in that
     * row.
     */
    private List<String> months;
    private OnMonthSelectedListener listener;

    public MonthPopupWindow(Context context, List<String> months, OnMonthSelectedListener listener) {
        super(context);
        this.months = months;
        this.listener = listener;
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, months));
        listView.setOnItemClickListener(this);
        setContentView(listView);
        // Wrapping the content makes the popup as wide as its longest entry rather than the
        // screen.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set, focus and outside touches let a touch outside the popup close it
        // without a pick.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs before dismiss, while the popup is still showing.
        listener.onMonthSelected(months.get(position));
        dismiss();
    }
}
