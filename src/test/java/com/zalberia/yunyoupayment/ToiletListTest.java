/*
 * Opens the toilet list straight on one region with a logged-in user. It checks the title, that
 * the list holds the toilets the server has for that region and leaves out another, and that a row
 * opens its web page.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.yunyoupayment.activity.ToiletListActivity;
import com.zalberia.yunyoupayment.adapter.bean.HomeTitleBean;

import org.junit.Test;

public class ToiletListTest extends AppTest {

    @Test
    public void theToiletsOfARegionAreListed() throws Exception {
        login();
        HomeTitleBean region = new HomeTitleBean();
        region.setTitle("Paris");
        region.setRegionId("250100");
        region.setRegionLevel("2");
        ToiletListActivity toilets = start(ToiletListActivity.class,
                new Intent(app(), ToiletListActivity.class).putExtra(HomeTitleBean.class.getName(), region));
        assertEquals("Paris", text(toilets, R.id.activity_toilet_list_currentCity_textView));

        RecyclerView list = (RecyclerView) toilets.findViewById(R.id.activity_toilet_list_recyclerView);
        waitFor(() -> shows(list, "Carrousel du Louvre toilets"));
        assertTrue(shows(list, "Trocadero public toilet"));
        assertFalse(shows(list, "Colosseum visitor toilets"));
        row(list, "Trocadero public toilet").performClick();
        assertTrue(next(toilets, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/web/wc1.html"));
    }
}
