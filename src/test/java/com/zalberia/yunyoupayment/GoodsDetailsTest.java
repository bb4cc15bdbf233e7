/*
 * Opens goods pages with the goods helper and checks them as the text shown, pieces joined by "|".
 * It covers the freight and label dialogs, the specification picker and the purchase button. Goods
 * in stock go into the advance cart, while goods out of stock open a pickup booking preview. Stock
 * figures come from server.store at the time of the check, because other tests may have ordered
 * the goods.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zalberia.yunyoupayment.activity.GoodsDetailsActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.OrderPreviewActivity;
import com.zalberia.yunyoupayment.enums.DeliveryType;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailsTest extends ShoppingJobTest {

    /**
     * Starts the page for the given id and waits until the two tab titles appear, which marks the
     * page as loaded.
     */
    static GoodsDetailsActivity goods(String id) throws Exception {
        GoodsDetailsActivity goods = start(GoodsDetailsActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> shown(goods).contains("|Goods|Details|"));
        return goods;
    }

    /** The stock of the silk scarf's specification as the server holds it (other jobs may order it). */
    static int stock(int specification) {
        // Reads num from the given index of c1's specificationList. Index 0 is compared before a
        // colour is chosen, and index 1 once Blue is chosen.
        return server.store.find("goods", "commodityId", "c1").getJSONArray("specificationList")
                .getJSONObject(specification).getIntValue("num");
    }

    /**
     * Returns the latest dialog's whole decor view, so shown and tap search every view in it.
     */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void goodsShowPricesLabelsAndEvaluationsAndGoIntoTheCartInTheChosenSpecification() throws Exception {
        login();
        GoodsDetailsActivity goods = goods("c1");
        String page = shown(goods);
        assertTrue(page, page.contains("|Goods|Details|Silk Scarf|Pure silk, 90 x 90 cm|Pick up|€89.00|Direct mail|€95.00|"
                + "After tax: €74.17|Reference price at home: ¥899.00|Shop counter price: €120.00|Tax refund|Genuine|"));
        assertTrue(page, page.contains("|Red|Freight standard|Zhang Min|Soft and bright, a lovely present.|Wang Fang|"));
        // on a tour under way, goods that can be picked up go into the advance cart
        assertTrue(page, page.endsWith("|Shop|Advance cart|Add to cart|"));

        // the second tab shows the goods' web page
        assertTrue(shadowOf((WebView) goods.findViewById(R.id.fragment_goods_details_details_webView)).getLastLoadedUrl()
                .endsWith("/web/c1.html"));
        // Tapping the freight label opens an alert dialog whose message states the freight rule.
        tap(goods, "Freight standard");
        assertEquals("15.00 EUR an order, free from 300.00 EUR",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(goods, R.id.item_goods_details_header_label_imageView);
        waitFor(() -> shown(dialog()).contains("Bought from the brand's own shop, with its receipt."));
        // Dismissing the label dialog makes sure dialog() finds the size picker next, not this
        // one.
        ShadowDialog.getLatestDialog().dismiss();

        click(goods, R.id.item_goods_details_header_pleaseSelectASize_click);
        assertTrue(shown(dialog()).startsWith("€89.00|Stock: " + stock(0) + " pieces|Colour|Red|Blue|1|"));
        tap(dialog(), "Red");
        // Confirming after tapping Red is refused with a toast. Choosing Blue afterwards makes the
        // selection acceptable.
        tap(dialog(), "OK");
        assertEquals("Please complete your selection", ShadowToast.getTextOfLatestToast());
        tap(dialog(), "Blue");
        assertTrue(shown(dialog()).startsWith("€89.00|Stock: " + stock(1) + " pieces|"));
        // The plus button raises the quantity from 1 to 2, which the cart badge must show after
        // the purchase.
        dialog().findViewById(R.id.item_select_dialog_num_add).performClick();
        tap(dialog(), "OK");
        assertTrue(shown(goods).contains("|Blue|"));

        click(goods, R.id.activity_goods_details_purchase_button);
        assertEquals("Added to the cart", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(goods, R.id.activity_goods_details_shoppingCartNumber_textView));
        click(goods, R.id.activity_goods_details_shoppingCart_textView);
        Intent cart = shadowOf(goods).getNextStartedActivity();
        // The cart button starts an intent whose tab extra, keyed by the Tab class name, asks for
        // the advance-purchase cart.
        assertEquals(HomeActivity.Tab.SHOPPING_CART_BUY_IN_ADVANCE, cart.getSerializableExtra(HomeActivity.Tab.class.getName()));
    }

    @Test
    public void goodsOutOfStockAreBookedForPickup() throws Exception {
        login();
        GoodsDetailsActivity goods = goods("c2");
        // Out of stock, the purchase button reads Book now instead of Add to cart.
        assertTrue(shown(goods).endsWith("|Shop|Advance cart|Book now|"));
        click(goods, R.id.activity_goods_details_purchase_button);
        Intent preview = shadowOf(goods).getNextStartedActivity();
        assertEquals(OrderPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Booking opens the order preview with reserve set and pickup (SINCE) as the delivery
        // type.
        assertTrue(preview.getBooleanExtra("reserve", false));
        assertEquals(DeliveryType.SINCE, preview.getSerializableExtra(DeliveryType.class.getName()));
    }
}
