/*
 * Opens shop s1 while logged in and checks the page text: the shop's terms, the tax threshold, the
 * direct mail note and each goods' prices. It then narrows the goods with the drawback and direct
 * mail filters. Next it narrows them by a category picked on the classification screen. A last
 * search carries the ticked filters into the goods list screen.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.zalberia.yunyoupayment.activity.ListOfGoodsActivity;
import com.zalberia.yunyoupayment.activity.ShopClassificationActivity;
import com.zalberia.yunyoupayment.activity.ShopDetailsActivity;

import org.junit.Test;

public class ShopDetailsTest extends ShoppingJobTest {

    @Test
    public void aShopShowsItsTermsAndGoodsNarrowedByFiltersCategoryAndSearch() throws Exception {
        login();
        ShopDetailsActivity shop = start(ShopDetailsActivity.class, new Intent().putExtra("id", "s1"));
        // The goods and the closing note load at different times, so the wait needs both, and page
        // is then read once for the three checks.
        waitFor(() -> shown(shop).contains("Steel Wristwatch") && shown(shop).contains("by direct mail."));
        String page = shown(shop);
        // the tour visits the shop today: the visit, the tax threshold and direct mail
        assertTrue(page, page.contains("Galeries Boulevard|Pick up|Direct mail|40 Boulevard Haussmann, Paris|"
                + "According to your tour dates you are expected at the store on "));
        // The threshold 175.01 EUR is the shop's tax refund minimum, and the line after it is the
        // direct mail note.
        assertTrue(page, page.contains("Tax refund from 175.01 EUR\nThis shop sends goods by direct mail."));
        assertTrue(page, page.contains("|Silk Scarf|€89.00|€95.00|Leather Handbag|€650.00|€680.00|"
                + "Eau de Parfum 50 ml|€78.00|€82.00|Steel Wristwatch|€420.00|"));

        // Ticking drawback goods drops Eau de Parfum. Adding direct mail then drops Steel
        // Wristwatch, leaving Silk Scarf and Leather Handbag.
        click(shop, R.id.goods_type_drawbackGoods_checkBox);
        waitFor(() -> !shown(shop).contains("Eau de Parfum"));
        click(shop, R.id.goods_type_directMailGoods_checkBox);
        waitFor(() -> !shown(shop).contains("Steel Wristwatch"));
        assertTrue(shown(shop).contains("Silk Scarf") && shown(shop).contains("Leather Handbag"));

        click(shop, R.id.activity_shop_details_classification_textView);
        ShopClassificationActivity categories = next(shop, ShopClassificationActivity.class);
        waitFor(() -> shown(categories).contains("Watches"));
        // Fashion and then Bags picks a subcategory, which finishes the screen. Its result narrows
        // the shop down to Leather Handbag.
        tap(categories, "Fashion");
        tap(categories, "Bags");
        assertTrue(categories.isFinishing());
        returnTo(shop, categories);
        waitFor(() -> !shown(shop).contains("Silk Scarf"));
        assertTrue(shown(shop).contains("Leather Handbag"));

        // The spaces around calf are trimmed, as the field on the results screen shows.
        search(shop, R.id.activity_shop_details_search_editText, " calf ");
        // the search keeps the shop's filters and category
        ListOfGoodsActivity found = next(shop, ListOfGoodsActivity.class);
        waitFor(() -> shown(found).contains("Leather Handbag"));
        assertEquals("calf", text(found, R.id.head_search_editText));
        assertTrue(((CheckBox) found.findViewById(R.id.goods_type_drawbackGoods_checkBox)).isChecked());
        // Unticking drawback still shows Leather Handbag, and a new search for scarf then removes
        // it.
        click(found, R.id.goods_type_drawbackGoods_checkBox);
        waitFor(() -> shown(found).contains("Leather Handbag"));
        search(found, R.id.head_search_editText, "scarf");
        waitFor(() -> !shown(found).contains("Leather Handbag"));
    }
}
