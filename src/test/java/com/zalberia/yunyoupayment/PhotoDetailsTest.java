/*
 * Opens the picture pager on two server images at position 1, then checks that it pages both,
 * starts at the second, loads it and closes on a tap.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zalberia.common.activity.PhotoDetailsActivity;
import com.zalberia.common.utils.IntentExtras;

import org.junit.Test;

import uk.co.senab.photoview.PhotoView;

/** The picture pager: each picture on a zoomable page, opened at the one tapped. */
public class PhotoDetailsTest extends AppTest {

    @Test
    public void picturesArePagedFromTheTappedOneAndATapCloses() throws Exception {
        String[] urls = {server.url() + "/img/c1.png", server.url() + "/img/c1-b.png"};
        PhotoDetailsActivity photos = start(PhotoDetailsActivity.class,
                new Intent().putExtra(IntentExtras.IMAGES, urls).putExtra("position", 1));
        ViewPager pager = (ViewPager) photos.findViewById(R.id.activity_photo_details_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The pager's last child is taken as the page of the current picture, and the wait is for
        // its image to load from the server.
        PhotoView page = (PhotoView) pager.getChildAt(pager.getChildCount() - 1);
        waitFor(() -> page.getDrawable() != null);
        pager.performClick();
        assertTrue(photos.isFinishing());
    }
}
