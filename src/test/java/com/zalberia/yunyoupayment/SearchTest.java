/*
 * Checks keyword search from home, with a search history seeded first. A keyword padded with
 * spaces opens results that hold Louvre Museum but not Colosseum. Back on the search screen, the
 * keyword joins the history as its first entry, and the oldest seeded word is dropped so the
 * history stays at nine.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.SearchActivity;
import com.zalberia.yunyoupayment.activity.SearchListActivity;

import org.junit.Test;

public class SearchTest extends AppTest {

    @Test
    public void aKeywordFindsAttractionsAndJoinsTheNineLatestSearches() throws Exception {
        HomeActivity home = login();
        // Seeds the history as a JSON array of nine words under the preference file and key the
        // search screen reads, and commit writes it synchronously before the screen opens.
        app().getSharedPreferences("hotSearchAndHistoricalSearch", 0).edit()
                .putString("historySearch", "[\"w1\",\"w2\",\"w3\",\"w4\",\"w5\",\"w6\",\"w7\",\"w8\",\"w9\"]").commit();
        click(home, R.id.fragment_home_search_imageView);
        SearchActivity search = next(home, SearchActivity.class);
        RecyclerView words = (RecyclerView) search.findViewById(R.id.activity_search_recyclerView);
        waitFor(() -> shows(words, "Cathedral"));

        // The spaces around louvre are trimmed, since the history row found below reads plain
        // louvre.
        search(search, R.id.head_search_editText, " louvre ");
        SearchListActivity results = next(search, SearchListActivity.class);
        RecyclerView list = (RecyclerView) results.findViewById(R.id.activity_search_list_recyclerView);
        waitFor(() -> shows(list, "Louvre Museum"));
        assertFalse(shows(list, "Colosseum"));

        // the history: newest first, under its title; the oldest dropped
        assertEquals(1, words.getChildAdapterPosition(row(words, "louvre")));
        assertTrue(shows(words, "w2"));
        assertFalse(shows(words, "w1"));
    }
}
