/*
 * After login, opens the tour's weather from Home and checks a pager of four cities. It opens on
 * Paris with today's forecast, its icon and five daily rows, and paging to the last city retitles
 * the screen.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.WeatherActivity;

import org.junit.Test;

public class WeatherTest extends AppTest {

    @Test
    public void eachCityOfTheTourHasItsForecastOpenedOnTodaysCity() throws Exception {
        HomeActivity home = login();
        // The home content is awaited before the weather screen is opened from it.
        waitFor(() -> shows(home.findViewById(R.id.fragment_home_content_recyclerView), "Eiffel Tower"));
        click(home, R.id.fragment_home_viewTheWeather_textView);
        WeatherActivity weather = next(home, WeatherActivity.class);
        ViewPager pager = (ViewPager) weather.findViewById(R.id.activity_weather_viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Paris", text(weather, R.id.head_title));

        // Child 0 is the Paris page, the first one the pager builds; its text fills in
        // asynchronously.
        View paris = pager.getChildAt(0);
        TextView content = (TextView) paris.findViewById(R.id.fragment_weather_content_textView);
        waitFor(() -> content.getText().length() > 0);
        assertEquals("Sunny 12~19°C", content.getText().toString());
        // The icon is compared by the drawable resource it was created from, which the Robolectric
        // shadow records.
        assertEquals(R.drawable.weather_suny_big, shadowOf(((ImageView) paris.findViewById(R.id.fragment_weather_icon_imageView))
                .getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) paris.findViewById(R.id.fragment_weather_time_textView)).getText().toString().startsWith("Today"));
        RecyclerView days = (RecyclerView) paris.findViewById(R.id.fragment_weather_recyclerView);
        assertEquals(5, days.getAdapter().getItemCount());
        assertTrue(shows(days, "9~14°C"));

        pager.setCurrentItem(3);
        // Idling lets the page change run, so the title follows the fourth city.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rome", text(weather, R.id.head_title));
    }
}
