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
import android.widget.TextView;

import com.zalberia.http.bean.RegionBean;
import com.zalberia.yunyoupayment.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down list of the travel list's filters: the cities, the four activity types, or a mode
 * of the shopping or food type. A pick is reported with the popup's type (0 city, 1 type, 2 and 3
 * mode) and closes it.
 */
public class FilterPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Filter types; callers pass the constant minus one.
     */
    public static final class FilterType {
        protected FilterType() {}
        public static final int CITY = 1;
        public static final int TYPE = 2;
        public static final int SHOPPING_MODE = 3;
        public static final int FOOD_MODE = 4;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(String id, String name, int type);
    }

    private int type;
    private OnFilterSelectedListener listener;
    private List<String> ids = new ArrayList<>();
    private List<String> names = new ArrayList<>();

    /**
     * Activity types are sent as "1" to "4"; a mode popup offers its type itself, unlimited.
     */
    public FilterPopupWindow(Context context, int type, OnFilterSelectedListener listener, List<RegionBean> regions) {
        super(context);
        this.type = type;
        this.listener = listener;
        if (type == FilterType.CITY - 1) {
            for (int i = 0; i < regions.size(); i++) {
                ids.add(regions.get(i).getRegionId());
                names.add(regions.get(i).getRegionName());
            }
        } else if (type == FilterType.TYPE - 1) {
            int[] typeNames = {R.string.item_happy, R.string.item_scenery, R.string.delicious_food, R.string.shopping};
            for (int i = 0; i < typeNames.length; i++) {
                ids.add(String.valueOf(i + 1));
                names.add(context.getString(typeNames[i]));
            }
        } else {
            ids.add(type == FilterType.SHOPPING_MODE - 1 ? "4" : "3");
            names.add(context.getString(R.string.unlimited));
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(TextView anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onFilterSelected(ids.get(position), names.get(position), type);
        dismiss();
    }
}
