/*
 * From the home screen's Hot spots section, More opens the scenic spots list for Paris. The list
 * must show that city's spots, Arc de Triomphe, Eiffel Tower and Louvre Museum, but not Colosseum.
 * Tapping the Louvre row opens a web view whose url ends in /web/a2.html.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.ListOfScenicSpotsActivity;

import org.junit.Test;

public class ScenicSpotsTest extends AppTest {

    @Test
    public void moreAttractionsListsTheCitysScenicSpots() throws Exception {
        HomeActivity home = login();
        RecyclerView content = (RecyclerView) home.findViewById(R.id.fragment_home_content_recyclerView);
        // Home content loads after login, so waiting for a spot name makes sure the Hot spots
        // header row exists before it is looked up.
        waitFor(() -> shows(content, "Eiffel Tower"));
        row(content, "Hot spots").findViewById(R.id.item_home_title_more_textView).performClick();
        ListOfScenicSpotsActivity spots = next(home, ListOfScenicSpotsActivity.class);
        assertEquals("Paris", text(spots, R.id.activity_list_of_scenic_spots_currentCity_textView));

        RecyclerView list = (RecyclerView) spots.findViewById(R.id.activity_list_of_scenic_spots_recyclerView);
        // The wait covers one name, and the other names are then checked once the list has loaded.
        waitFor(() -> shows(list, "Arc de Triomphe"));
        assertTrue(shows(list, "Eiffel Tower") && shows(list, "Louvre Museum"));
        assertFalse(shows(list, "Colosseum"));
        row(list, "Louvre Museum").performClick();
        assertTrue(next(spots, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/web/a2.html"));
    }
}
