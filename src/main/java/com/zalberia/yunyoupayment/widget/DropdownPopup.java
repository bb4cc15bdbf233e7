/*
 * Popup that shows a list of text items under a text view and copies the chosen item's text into
 * that view. The constructor inflates the layout, sets up the list and its adapter, and loads the
 * items. ListPopHolder reports a tap through onItemClicked, which closes the popup and writes the
 * text.
 */
package com.zalberia.yunyoupayment.widget;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.TextItem;
import com.zalberia.yunyoupayment.adapter.viewholder.ListPopHolder;

import java.util.List;

public class DropdownPopup extends PopupWindow implements ListPopHolder.ListPopListener {

    private TextView anchorView;
    private BaseRecyclerAdapter listAdapter;

    public DropdownPopup(BaseActivity activity, List<TextItem> items, TextView anchorView) {
        super(activity);
        this.anchorView = anchorView;
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        setContentView(layoutInflater.inflate(R.layout.pop_list_layout, null));
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable outside, so the popup takes input and a tap outside it can
        // dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A fully transparent background, so nothing is drawn behind the list layout.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        RecyclerView listRecyclerView = (RecyclerView) getContentView().findViewById(R.id.item_list_pop_layout_list);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter creates ListPopHolder rows for the items.
        listAdapter = new BaseRecyclerAdapter(getContentView().getContext()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{ListPopHolder.class};
            }
        };
        // Makes this popup the holders' listener, so a row tap reaches onItemClicked.
        listAdapter.setListener(this);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContentView().getContext()) );
        listRecyclerView.addItemDecoration(new DividerDecoration.Builder().height(1).build());
        listRecyclerView.setAdapter(listAdapter);

        // The items are added to the adapter's own list, then the whole list is redrawn.
        listAdapter.getData().addAll(items);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(TextItem item) {
        // Closes the popup first, then puts the chosen item's text into the anchor view.
        dismiss();
        anchorView.setText(item.getText());
    }
}
