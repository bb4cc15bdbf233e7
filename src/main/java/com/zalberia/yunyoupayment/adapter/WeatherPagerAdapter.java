/*
 * Supplies the weather pager with one WeatherFragment per region, each given its WeatherItem as a
 * Bundle argument under the WeatherItem class-name key. All fragments are built up front in the
 * constructor, so the item list must be non-null and getItem only looks them up by position.
 */
package com.zalberia.yunyoupayment.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalberia.yunyoupayment.activity.WeatherActivity;
import com.zalberia.yunyoupayment.fragmen.WeatherFragment;

import java.util.ArrayList;
import java.util.List;

public class WeatherPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<WeatherActivity.WeatherItem> items;

    public WeatherPagerAdapter(FragmentManager fm, List<WeatherActivity.WeatherItem> items) {
        super(fm);
        this.items = items;
        this.fragments = new ArrayList<>();

        for (WeatherActivity.WeatherItem item : items) {
            WeatherFragment fragment = new WeatherFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(WeatherActivity.WeatherItem.class.getName(), item);
            fragment.setArguments(bundle);
            this.fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Matches the fragment count because the constructor makes exactly one fragment per item.
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The region name is also the page title that WeatherActivity shows as its screen title.
        return items.get(position).getRegionName();
    }
}
