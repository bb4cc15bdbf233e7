/*
 * Shows one day in a forecast list. A disabled check box marks today, and the divider line is
 * hidden on the last item. The weekday, date, weather icon and temperature come from the item. The
 * holder takes no listener, so its rows are display-only.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ViewHolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.WeatherInfo;

@ViewHolderLayout(bean = WeatherInfo.class, layout = R.layout.item_weather)
public class WeatherViewHolder extends BaseViewHolder<WeatherInfo> {

    private final CheckBox checkBox;
    private final View lineView;
    private final TextView weekTextView;
    private final TextView timeTextView;
    private final ImageView iconImageView;
    private final TextView temperatureTextView;

    public WeatherViewHolder(View itemView) {
        super(itemView);

        checkBox = (CheckBox) findView(R.id.item_weather_checkBox);
        // Disabled so the user cannot toggle it; it only shows whether the day is today.
        checkBox.setEnabled(false);
        lineView = findView(R.id.item_weather_line_view);
        weekTextView = (TextView) findView(R.id.item_weather_week_textView);
        timeTextView = (TextView) findView(R.id.item_weather_time_textView);
        iconImageView = (ImageView) findView(R.id.item_weather_icon_imageView);
        temperatureTextView = (TextView) findView(R.id.item_weather_temperature_textView);
    }

    @Override
    public void bind(int position, WeatherInfo item) {
        checkBox.setChecked(item.isToday());
        // INVISIBLE hides the line on the final row but keeps its space in the layout.
        lineView.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        // Today's row starts with the today label and two spaces, then the week label and weekday.
        // Other rows start straight with the week label.
        weekTextView.setText((item.isToday() ? itemView.getResources().getString(R.string.today__) + "  " : "") + itemView.getResources().getString(R.string.week) + item.getDay().getWeekday());
        // Every dash in the date string becomes a slash.
        timeTextView.setText(item.getDay().getDate().replace("-", "/"));
        iconImageView.setImageResource(item.getWeather().getIconRes());
        temperatureTextView.setText(item.getTemperature());
    }
}
