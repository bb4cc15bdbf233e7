package com.zalberia.yunyoupayment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalberia.yunyoupayment.fragment.OrderFragment;

import java.util.List;

/**
 * One OrderFragment page per order status, titled for the tabs.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<OrderFragment> fragments;

    public OrderPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<OrderFragment> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
