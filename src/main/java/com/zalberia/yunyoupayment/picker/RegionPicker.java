package com.zalberia.yunyoupayment.picker;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalberia.http.bean.RegionBean;

/**
 * One row of the city list: a letter header (a bean with a first letter and no name) or a region,
 * which reports its name and id when tapped. While filtering, a second-level region shows its
 * parent's name after its own, and the typed text is marked in the name.
 */
public class RegionPicker extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface RegionSelectListener {
        void onRegionSelected(String regionName, String regionId);
    }

    private TextView nameText;
    private RegionSelectListener listener;
    private RegionBean region;

    public RegionPicker(View itemView, RegionSelectListener listener) {
        super(itemView);
        this.listener = listener;
        nameText = (TextView) itemView.findViewById(android.R.id.text1);
        itemView.setOnClickListener(this);
    }

    public void bind(RegionBean region, boolean filtering, String filterText, int markColor) {
        this.region = region;
        if (region.getRegionName() == null) {
            nameText.setText(region.getFirstLetter());
            itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            return;
        }
        itemView.setBackgroundColor(Color.WHITE);
        String name = region.getRegionName();
        if (filtering && region.getParentRegionBean() != null) {
            name = name + ", " + region.getParentRegionBean().getRegionName();
        }
        SpannableString text = new SpannableString(name);
        int start = TextUtils.isEmpty(filterText) ? -1 : name.toLowerCase().indexOf(filterText.toLowerCase());
        if (filtering && start >= 0) {
            text.setSpan(new ForegroundColorSpan(markColor), start, start + filterText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nameText.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (region != null && region.getRegionName() != null) {
            listener.onRegionSelected(region.getRegionName(), region.getRegionId());
        }
    }
}
