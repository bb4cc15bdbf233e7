package com.zalberia.common.view;

import android.support.v4.view.ViewPager;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Turns a banner's pages on by themselves, one page every few seconds, back to the first after the
 * last. A pager is turned by one helper at a time: starting a new one stops the one before.
 */
public class BannerHelper implements Runnable {
    private static final long INTERVAL = 3000;
    private static final Map<ViewPager, BannerHelper> RUNNING = new WeakHashMap<>();

    private final ViewPager viewPager;
    private final List<String> images;

    public BannerHelper(ViewPager viewPager, List<String> images) {
        this.viewPager = viewPager;
        this.images = images;
    }

    public void start() {
        BannerHelper previous = RUNNING.put(viewPager, this);
        if (previous != null) {
            viewPager.removeCallbacks(previous);
        }
        viewPager.postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        // Runs only while this helper is the pager's current one.
        if (RUNNING.get(viewPager) != this) {
            return;
        }
        if (images != null && images.size() > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
        }
        viewPager.postDelayed(this, INTERVAL);
    }
}
