/*
 * Renders one numbered stop of a route list from a CityBean. A selected city shows a vehicle icon
 * in place of its number, and only the first row shows the start dot.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CityBean;

@ItemLayout(bean = CityBean.class,
        layout = R.layout.item_home_state
)
public class HomeStateHolder extends BaseHolder<CityBean> {
    private View vehicleIcon;
    private TextView serialNumberText;

    private TextView titleText;

    private View startDot;
    private View endDot;

    public HomeStateHolder(View view) {
        super(view);

        vehicleIcon = findView(R.id.item_home_state_vehicle_imageView);
        serialNumberText = (TextView) findView(R.id.item_home_state_serialNumber_textView);
        startDot = findView(R.id.item_home_state_startDot_view);
        endDot = findView(R.id.item_home_state_endDot_view);

        // The end dot is hidden once at construction, and bind never shows it again.
        endDot.setVisibility(View.GONE);

        titleText = (TextView) findView(R.id.item_home_state_title_textView);
    }

    @Override
    public void bind(int position, CityBean city) {
        if (city.isSelected()) {
            vehicleIcon.setVisibility(View.VISIBLE);
            serialNumberText.setVisibility(View.GONE);
        } else {
            vehicleIcon.setVisibility(View.GONE);
            serialNumberText.setVisibility(View.VISIBLE);
        }
        // Single digits are padded with a zero, so position 3 shows "03", position 0 shows "00"
        // and position 12 shows "12".
        serialNumberText.setText(position < 10 ? ("0" + position) : ("" + position));

        // Both cases are set on every bind, so a recycled row that had been first does not keep
        // its dot.
        startDot.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        titleText.setText(city.getTitle());
    }
}
