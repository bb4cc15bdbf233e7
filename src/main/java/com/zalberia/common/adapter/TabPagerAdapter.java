/*
 * Feeds a ViewPager one fragment per position from the given list, using the title at the same
 * index as that page's tab text.
 */
package com.zalberia.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled by the title at the same index, for a TabLayout.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    /**
     * Both lists are kept by reference. titles needs at least as many entries as fragments, since
     * getPageTitle reads the same index and List.get throws past the end.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<? extends Fragment> fragments) {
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
