/*
 * Checks the order list, whose pages each filter orders by status, and the favourites with their
 * goods and activities pages, against seeded server data. orders reads a page fragment's list
 * directly, so a page must have a view before it is read.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.yunyoupayment.activity.ActivityDetailsActivity;
import com.zalberia.yunyoupayment.activity.CollectionActivity;
import com.zalberia.yunyoupayment.activity.OrderActivity;

import org.junit.Test;

/** The old order list with a page per status, and the favourites with their goods and activities pages. */
public class OldOrdersTest extends AppTest {

    /**
     * Reads the list of page tab through the activity's fragments; getView gives no view until
     * that page is created, which is why page 4 is selected before it is read.
     */
    private static RecyclerView orders(OrderActivity activity, int tab) {
        return (RecyclerView) activity.fragments.get(tab).getView().findViewById(R.id.fragment_order_recycler);
    }

    @Test
    public void orderActivityListsTheOrdersOfEachStatusPage() throws Exception {
        login();
        OrderActivity order = start(OrderActivity.class, new Intent());
        // Page 0 shows SO1 and SO3, while page 1 shows SO3 but not SO1, so the pages filter the
        // orders rather than repeat them.
        waitFor(() -> row(orders(order, 0), "Order no.: SO1") != null);
        assertNotNull(row(orders(order, 0), "Order no.: SO3"));
        waitFor(() -> row(orders(order, 1), "Order no.: SO3") != null);
        assertNull(row(orders(order, 1), "Order no.: SO1"));
        ((ViewPager) order.findViewById(R.id.activity_order_page)).setCurrentItem(4);
        // Idling the main looper lets the pager settle on page 4 before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> row(orders(order, 4), "Order no.: SO2") != null);
        assertNull(row(orders(order, 4), "Order no.: SO3"));
        // An order's item line, with its quantity, also shows as a row on that page.
        assertNotNull(row(orders(order, 4), "Espresso Maker x2"));
    }

    @Test
    public void collectionShowsTheFavouriteGoodsAndActivities() throws Exception {
        login();
        CollectionActivity favourites = start(CollectionActivity.class, new Intent());
        waitFor(() -> row(favourites, R.id.fragment_collection_recycler, "Eau de Parfum 50 ml") != null);
        // The header's right button switches to the activities page; tapping an activity opens its
        // details with the id in the activityId extra.
        click(favourites, R.id.head_collection_group_right);
        tapRow(favourites, R.id.fragment_collection_recycler, "Montmartre Walk");
        assertEquals("act3", next(favourites, ActivityDetailsActivity.class).getIntent().getStringExtra("activityId"));
    }
}
