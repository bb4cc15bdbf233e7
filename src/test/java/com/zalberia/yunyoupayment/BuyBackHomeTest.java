package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zalberia.yunyoupayment.activity.HomeActivity;

import org.junit.Test;

public class BuyBackHomeTest extends ShoppingJobTest {

    /** The screen the activity started last, with the id it handed on: "ShopDetailsActivity s1". */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        String screen = intent.getComponent().getClassName();
        return screen.substring(screen.lastIndexOf('.') + 1) + " " + intent.getStringExtra("id");
    }

    static String placed(String shop) {
        return "You placed " + server.store.all("orders", "shopId", shop).stream()
                .filter(order -> "u1".equals(order.get("userId")) && !order.getBooleanValue("deleted")).count() + " orders";
    }

    @Test
    public void theShoppingTabShowsSectionsAndShopsOrderedFromAndOpensTheirLinks() throws Exception {
        HomeActivity home = login();
        click(home, R.id.activity_home_homeShopping_radioButton);
        waitFor(() -> shown(home).contains("|Milano Outlet|You placed "));
        String page = shown(home);
        // shops ordered from, with the number of orders the server holds (other jobs may have added some)
        assertTrue(page, page.contains("|Galeries Boulevard|" + placed("s1") + "|"));
        assertTrue(page, page.contains("|Milano Outlet|" + placed("s2") + "|"));
        // one picture and three goods at their lowest pickup price, titles, grids and the end
        assertTrue(page, page.contains("|Silk Scarf|€89.00|Leather Handbag|€650.00|Eau de Parfum 50 ml|€78.00|"
                + "Shops on your tour|Galeries Boulevard|Milano Outlet|Nice Perfumery|Steel Wristwatch|Espresso Maker|"
                + "Olive Oil Gift Set|Popular goods|Silk Scarf|Leather Handbag|Eau de Parfum 50 ml|Steel Wristwatch|"
                + "Lavender Perfume|That is all for now|"));

        // the banners open what they link to: the first a shop, the second goods
        ViewPager banners = home.findViewById(R.id.item_home_buy_back_carousel_figure_viewpager);
        banners.getChildAt(0).performClick();
        assertEquals("ShopDetailsActivity s1", started(home));
        banners.getChildAt(1).performClick();
        assertEquals("GoodsDetailsActivity c2", started(home));
        tap(home, "Milano Outlet");
        assertEquals("ShopDetailsActivity s2", started(home));
        click(home, R.id.item_home_buy_back_carousel_image_imageView);
        assertEquals("ShopDetailsActivity s1", started(home));
        click(home, R.id.item_home_buy_back_carousel_seamless_picture_2_percentFrameLayout);
        assertEquals("GoodsDetailsActivity c3", started(home));
        tap(home, "Nice Perfumery");
        assertEquals("ShopDetailsActivity s3", started(home));
        tap(home, "Olive Oil Gift Set");
        assertEquals("GoodsDetailsActivity c6", started(home));
        tap(home, "Lavender Perfume");
        assertEquals("GoodsDetailsActivity c7", started(home));
    }
}
