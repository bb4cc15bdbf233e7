/*
 * Shows a set of image URLs as swipeable full-screen pages, starting at a given index. Tapping the
 * pager or any image finishes the activity. The pager adapter loads each URL into a PhotoView.
 * Views that destroyItem removes are queued and reused by instantiateItem.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.IntentExtras;

import java.util.LinkedList;

public class PhotoDetailsActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "--" + PhotoDetailsActivity.class.getSimpleName();

    private String[] photoUrls;

    private int initialPosition;

    public static void start(Context context, String[] urls, int position) {
        Intent intent = new Intent(context, PhotoDetailsActivity.class);
        intent.putExtra(IntentExtras.IMAGES, urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoUrls = getIntent().getStringArrayExtra(IntentExtras.IMAGES);
        // The position defaults to 0. setCurrentItem is called after setAdapter, so the pager
        // knows the page count when it jumps.
        initialPosition = getIntent().getIntExtra("position", 0);
        setContentView(R.layout.activity_photo_details);
        ViewPager viewPager = (ViewPager) findViewById(R.id.activity_photo_details_viewPager);
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setCurrentItem(initialPosition);
        // Each PhotoView's tap listener also calls onClick, so a tap on any image or on the pager
        // closes the screen.
        viewPager.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    public class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Removed pages are kept here and reused by instantiateItem instead of creating new PhotoView
         * instances.
         */
        private LinkedList<PhotoView> recycledViews = new LinkedList<>();

        @Override
        public int getCount() {
            return photoUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the PhotoView itself as the page key, so identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = null;
            // A recycled view is taken from the front of the queue and already has its tap
            // listener. Only a newly created view gets one, so listeners never pile up on a reused
            // view.
            if (recycledViews != null && recycledViews.size() > 0) {
                photoView = recycledViews.getFirst();
                recycledViews.removeFirst();
            } else {
                photoView = new PhotoView(container.getContext());
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        onClick(view);
                    }
                });
            }
            // Loads this position's URL into the view, whether new or reused, so a reused view
            // never keeps its old page's image.
            ImageLoader.with(PhotoDetailsActivity.this).load(photoUrls[position]).into(photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed view goes to the back of the queue. With ViewPager's default of one
            // offscreen page, about three pages are attached at a time, and the rest wait here.
            container.removeView((View) object);
            if (object != null) {
                recycledViews.addLast((PhotoView) object);
            }
        }
    }
}
