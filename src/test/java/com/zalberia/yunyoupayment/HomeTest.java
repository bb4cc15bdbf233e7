/*
 * Drives the home screen of a logged-in user through Robolectric. One test walks the Home tab: the
 * contact dialog's dial intent, a pushed notice, an attraction row and a shop row, then a switch
 * to another city. The other test ends a tour, checks the Buy-back tab and presses back twice.
 * Both get their HomeActivity from login(), and each step that reads the content list first waits
 * for a known row.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.lizhengcode.push.PushManager;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    @Test
    public void theHomeTabLeadsToContactsNoticesCitiesAttractionsAndShops() throws Exception {
        HomeActivity home = login();
        RecyclerView content = (RecyclerView) home.findViewById(R.id.fragment_home_content_recyclerView);
        // The content list fills after login, so nothing is clicked in it before a known shop row
        // shows.
        waitFor(() -> shows(content, "Galeries Boulevard"));

        click(home, R.id.fragment_home_allContacts_textView);
        Dialog contacts = ShadowDialog.getLatestDialog();
        // The contact row is found by its number text, and only its phone icon is clicked; that
        // click must start a dial intent, not a call.
        row((RecyclerView) contacts.findViewById(R.id.dialog_home_telephone_recyclerView), "393331234567")
                .findViewById(R.id.item_contacts_phone_imageView).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled URI carries a prefix ahead of the number shown in the row, so the two
        // strings differ.
        assertEquals("tel:0086393331234567", dial.getDataString());
        contacts.dismiss();

        // a notice pushed by the leader takes the latest notice's place
        PushManager.getInstance().deliverMessage("{\"noticeType\":8,\"noticeMessage\":{\"toiletId\":\"wc2\","
                + "\"toiletName\":\"Carrousel du Louvre toilets\",\"toiletPosition\":\"99 Rue de Rivoli\"}}");
        // The push goes straight to PushManager; idling the main looper runs what the delivery
        // queued on the main thread before the notice list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(home.findViewById(R.id.fragment_home_message_recyclerView), "Carrousel du Louvre toilets"));

        row(content, "Eiffel Tower").performClick();
        WebViewActivity page = next(home, WebViewActivity.class);
        // An attraction row opens WebViewActivity on a page of the test server, checked through
        // the WebView shadow's last loaded URL.
        assertEquals(server.url() + "/web/a1.html", shadowOf((WebView) page.findViewById(R.id.activity_web_view_webView)).getLastLoadedUrl());
        row(content, "Galeries Boulevard").performClick();
        // A shop row instead opens ShopDetailsActivity with the shop id in the "id" extra.
        assertEquals("s1", next(home, ShopDetailsActivity.class).getIntent().getStringExtra("id"));

        // another city of the tour
        row((RecyclerView) home.findViewById(R.id.fragment_home_state_recyclerView), "Rome").performClick();
        // Choosing another city must replace the content: the new city's row appears and the old
        // city's attraction is gone.
        waitFor(() -> shows(content, "Colosseum"));
        assertFalse(shows(content, "Eiffel Tower"));
    }

    @Test
    public void anEndedTourOpensTheBuyBackTabAndBackTwiceExits() throws Exception {
        HomeActivity home = login("13800000002", "abc12345");
        RecyclerView content = (RecyclerView) home.findViewById(R.id.fragment_home_content_recyclerView);
        // The second seeded user's tour has ended, so the first content row carries the end
        // button. Checking the child count first keeps getChildAt(0) from returning null on an
        // empty list.
        waitFor(() -> content.getChildCount() > 0 && content.getChildAt(0).findViewById(R.id.item_home_end_button) != null);
        content.getChildAt(0).findViewById(R.id.item_home_end_button).performClick();
        // The end button starts a new HomeActivity rather than switching tabs in place.
        HomeActivity buyBack = next(home, HomeActivity.class);
        assertTrue(((RadioButton) buyBack.findViewById(R.id.activity_home_homeShopping_radioButton)).isChecked());
        // the stored tour has ended: a later start opens on the Buy-back tab
        HomeActivity later = start(HomeActivity.class, new Intent());
        assertTrue(((RadioButton) later.findViewById(R.id.activity_home_homeShopping_radioButton)).isChecked());

        // The first back press must leave the activity running and the second must finish it, so
        // the two calls keep this order.
        back(later);
        assertFalse(later.isFinishing());
        back(later);
        assertTrue(later.isFinishing());
    }

    /**
     * Sends a full key press, down then up, so the activity receives the back key as it would from
     * the device.
     */
    private static void back(HomeActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
