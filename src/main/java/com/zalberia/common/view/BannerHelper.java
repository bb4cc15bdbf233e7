package com.zalberia.common.view;

import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Turns a banner's pages on by themselves, one page every few seconds, back to the first after the
 * last. A pager is turned by one helper at a time: starting a new one stops the one before.
 */
public class BannerHelper implements Runnable {
    private static final long INTERVAL = 3000;
    private static final Map<ViewPager, WeakReference<BannerHelper>> RUNNING = new WeakHashMap<>();

    private final ViewPager viewPager;
    private final List<String> images;

    public BannerHelper(ViewPager viewPager, List<String> images) {
        this.viewPager = viewPager;
        this.images = images;
    }

    public void start() {
        WeakReference<BannerHelper> previous = RUNNING.put(viewPager, new WeakReference<>(this));
        if (previous != null) {
            viewPager.removeCallbacks(previous.get());
        }
        viewPager.postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        // Runs only while this helper is the pager's current one.
        if (RUNNING.get(viewPager).get() != this) {
            return;
        }
        if (images != null && images.size() > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
        }
        viewPager.postDelayed(this, INTERVAL);
    }
}
