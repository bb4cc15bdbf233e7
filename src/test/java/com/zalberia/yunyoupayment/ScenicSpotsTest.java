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
        waitFor(() -> Views.shows(content, "Eiffel Tower"));
        Views.row(content, "Hot spots").findViewById(R.id.item_home_title_more_textView).performClick();
        ListOfScenicSpotsActivity spots = next(home, ListOfScenicSpotsActivity.class);
        assertEquals("Paris", text(spots, R.id.activity_list_of_scenic_spots_currentCity_textView));

        RecyclerView list = (RecyclerView) spots.findViewById(R.id.activity_list_of_scenic_spots_recyclerView);
        waitFor(() -> Views.shows(list, "Arc de Triomphe"));
        assertTrue(Views.shows(list, "Eiffel Tower") && Views.shows(list, "Louvre Museum"));
        assertFalse(Views.shows(list, "Colosseum"));
        Views.row(list, "Louvre Museum").performClick();
        assertTrue(next(spots, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/web/a2.html"));
    }
}
