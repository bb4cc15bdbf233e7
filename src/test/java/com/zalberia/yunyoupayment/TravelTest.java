/*
 * Each test starts one travel screen directly with its extras and follows it one step. A search
 * hands on or answers a result, a list filters by type, and a page saves a favourite into the
 * server's store.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalberia.yunyoupayment.activity.ActivityDetailsActivity;
import com.zalberia.yunyoupayment.activity.SearchBeforeActivity;
import com.zalberia.yunyoupayment.activity.SearchCityActivity;
import com.zalberia.yunyoupayment.activity.TravelLisActivity;
import com.zalberia.yunyoupayment.activity.TravelSearchActivity;

import org.junit.Test;

/** The old travel screens: search, its results, a city's activities, the city picker, an activity's page. */
public class TravelTest extends AppTest {

    @Test
    public void searchBeforeHandsTheTravelKeywordOnAndKeepsIt() throws Exception {
        Intent intent = new Intent().putExtra("type", SearchBeforeActivity.SearchType.TRAVEL - 1).putExtra("RegionId", "250100");
        SearchBeforeActivity before = start(SearchBeforeActivity.class, intent);
        // Searching finishes the before screen, keeps the keyword in the hotAndHistory preferences
        // under shopHistory, and opens the travel results; the 0 below is MODE_PRIVATE.
        search(before, R.id.head_search, "Cruise");
        assertTrue(before.isFinishing());
        assertTrue(app().getSharedPreferences("hotAndHistory", 0).getString("shopHistory", "").contains("Cruise"));
        TravelSearchActivity results = next(before, TravelSearchActivity.class);
        tapRow(results, R.id.activity_travel_search_recycler, "Seine River Cruise");
        // A tapped result opens its activity page, passing that activity's id.
        assertEquals("act1", next(results, ActivityDetailsActivity.class).getIntent().getStringExtra("activityId"));
    }

    @Test
    public void travelSearchFindsACityAndOpensItsActivities() throws Exception {
        TravelSearchActivity results = start(TravelSearchActivity.class, new Intent().putExtra("RegionId", "250100"));
        // A partial, lower-case keyword still finds Paris.
        search(results, R.id.head_search, "pari");
        tapRow(results, R.id.activity_travel_search_recycler, "Paris");
        TravelLisActivity list = next(results, TravelLisActivity.class);
        assertEquals("Paris", text(list, R.id.activity_travel_list_city));
    }

    @Test
    public void travelListShowsACitysActivitiesOfTheTypeChosenInTheFilter() throws Exception {
        TravelLisActivity list = start(TravelLisActivity.class, new Intent().putExtra("RegionId", "250100").putExtra("activityType", 1));
        // Type 1 shows the cruise but not the walk; the filter then switches the list to the other
        // type.
        waitFor(() -> row(list, R.id.activity_travel_list_recycler, "Seine River Cruise") != null);
        assertNull(row(list, R.id.activity_travel_list_recycler, "Montmartre Walk"));
        click(list, R.id.activity_travel_list_type_layout);
        PopupWindow filter = shadowOf(app()).getLatestPopupWindow();
        ((ListView) filter.getContentView()).performItemClick(null, 1, 1);
        assertEquals(list.getString(R.string.item_scenery), text(list, R.id.activity_travel_list_type));
        // The list reloads for the new type, so the walk is awaited and the cruise must then be
        // gone.
        waitFor(() -> row(list, R.id.activity_travel_list_recycler, "Montmartre Walk") != null);
        assertNull(row(list, R.id.activity_travel_list_recycler, "Seine River Cruise"));
    }

    @Test
    public void searchCityAnswersTheCityTheUserTypedAndTapped() throws Exception {
        SearchCityActivity cities = start(SearchCityActivity.class, new Intent());
        type(cities, R.id.head_search, "Ro");
        // Once text is typed, the search bar is gone and only matching cities are listed.
        assertEquals(View.GONE, cities.findViewById(R.id.activity_search_bar).getVisibility());
        assertNull(row(cities, R.id.activity_search_recycler, "Paris"));
        // a found city names its country
        tapRow(cities, R.id.activity_search_recycler, "Rome, Italy");
        // Tapping a city answers the caller with its region id rather than opening another screen.
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("380100", shadowOf(cities).getResultIntent().getStringExtra("RegionId"));
    }

    @Test
    public void activityDetailsShowsThePageAndSavesTheActivityToTheFavourites() throws Exception {
        login();
        ActivityDetailsActivity details = start(ActivityDetailsActivity.class, new Intent().putExtra("activityId", "act1"));
        // The favourite button shows only once the page has loaded and first offers to collect.
        // After the tap it offers to cancel, and the store holds the record.
        waitFor(() -> details.findViewById(R.id.head_right_text).getVisibility() == View.VISIBLE);
        assertEquals(details.getString(R.string.collection), text(details, R.id.head_right_text));
        click(details, R.id.head_right_text);
        waitFor(() -> text(details, R.id.head_right_text).equals(details.getString(R.string.cancel_collection)));
        assertNotNull(server.store.find("favourites", "activityId", "act1"));
    }
}
