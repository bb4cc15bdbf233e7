/*
 * Pages through weather forecasts for a list of regions, with a dot indicator and a title that
 * follows the current page. start passes the regions as a serializable ArrayList plus the index to
 * open first. onCreate hands the list to WeatherPagerAdapter, which makes one fragment per region,
 * and links the pager to the indicator. On every page selection the title becomes that region's
 * name, read from the adapter's page title.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.WeatherPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/**
 * 天气预报
 */
@TrackPage(pageName = "1.3")
public class WeatherActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private WeatherPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private CircleIndicator indicator;

    /**
     * Region handed to each forecast page; Serializable so a list of them fits in an Intent extra
     * and each one in a fragment Bundle.
     */
    public static class WeatherItem implements Serializable {
        private String regionId;
        private String regionName;
        private String parentRegionId;
        private String regionLevel;

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setParentRegionId(String parentRegionId) {
            this.parentRegionId = parentRegionId;
        }

        public void setRegionLevel(String regionLevel) {
            this.regionLevel = regionLevel;
        }
    }

    /**
     * defaultIndex travels as "currentSerialNumber" and is read back in onCreate with 0 as the
     * fallback.
     */
    public static void start(Context context, ArrayList<WeatherItem> data, int defaultIndex) {
        Intent intent = new Intent(context, WeatherActivity.class);
        intent.putExtra(WeatherItem.class.getName(), data);
        intent.putExtra("currentSerialNumber", defaultIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_weather);

        indicator = (CircleIndicator) findViewById(R.id.activity_weather_circleIndicator);
        viewPager = (ViewPager) findViewById(R.id.activity_weather_viewPager);

        pagerAdapter = new WeatherPagerAdapter(getSupportFragmentManager(), (ArrayList<WeatherItem>) getIntent().getSerializableExtra(WeatherItem.class.getName()));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        indicator.setViewPager(viewPager);

        int defaultIndex = getIntent().getIntExtra("currentSerialNumber", 0);
        viewPager.setCurrentItem(defaultIndex);
        // setCurrentItem does not report a selection when the index is already current, such as 0
        // on first open, so the title is set directly here.
        onPageSelected(defaultIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The adapter's page title is the region name, so the cast to String holds.
        this.setTitle((String) pagerAdapter.getPageTitle(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
