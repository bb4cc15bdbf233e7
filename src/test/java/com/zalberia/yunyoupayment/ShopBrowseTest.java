/*
 * Each test starts one shopping screen directly with the extras it reads, such as RegionId,
 * classificationId, shopId or keyword. It waits for the server's rows, then taps a row or runs a
 * search. It then checks the extra handed to the next screen, or which rows the list keeps.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalberia.yunyoupayment.activity.ClassCommodityActivity;
import com.zalberia.yunyoupayment.activity.ClassificationActivity;
import com.zalberia.yunyoupayment.activity.CommodityDetailsActivity;
import com.zalberia.yunyoupayment.activity.ShopListActivity;
import com.zalberia.yunyoupayment.activity.ShopPageActivity;
import com.zalberia.yunyoupayment.activity.ShoppingSearchActivity;
import com.zalberia.yunyoupayment.activity.StoreSearchActivity;

import org.junit.Test;

/** The old shopping screens a user browses: classes, a class's goods, shops, a shop's page, the searches. */
public class ShopBrowseTest extends AppTest {

    /** The name shown in the first goods row of the list. */
    private static String firstGoods(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Scrolling to the top makes child 0 the adapter's first item, and that row must contain
        // the goods name view.
        list.scrollToPosition(0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_goods_goodsName_textView)).getText().toString();
    }

    @Test
    public void classificationOpensTheGoodsOfTheChosenSubclass() throws Exception {
        // With RegionId 250100 the right list starts with the first class's subclasses, and
        // Scarves among them is the sign it has loaded.
        ClassificationActivity classes = start(ClassificationActivity.class, new Intent().putExtra("RegionId", "250100"));
        waitFor(() -> row(classes, R.id.activity_classification_right_recycler, "Scarves") != null);
        // Tapping Beauty on the left replaces the right list, so Scarves must be gone.
        tapRow(classes, R.id.activity_classification_left_recycler, "Beauty");
        assertNull(row(classes, R.id.activity_classification_right_recycler, "Scarves"));
        tapRow(classes, R.id.activity_classification_right_recycler, "Perfume");
        // The tapped subclass Perfume passes its id cl21 on as classificationId.
        assertEquals("cl21", next(classes, ClassCommodityActivity.class).getIntent().getStringExtra("classificationId"));
    }

    @Test
    public void classCommodityOffersTheModelsOfItsGoodsAsFilters() throws Exception {
        Intent intent = new Intent().putExtra("RegionId", "250100").putExtra("classificationId", "cl11");
        ClassCommodityActivity goods = start(ClassCommodityActivity.class, intent);
        // The filter popup's list is built from the goods' models: a header such as Colour
        // followed by values such as Blue and Red.
        waitFor(() -> row(goods, R.id.activity_class_commodity_recycler, "Silk Scarf") != null
                && row(goods, R.id.popupwindow_screen_recycler, "Blue") != null);
        assertNotNull(row(goods, R.id.popupwindow_screen_recycler, "Colour"));
        assertNotNull(row(goods, R.id.popupwindow_screen_recycler, "Red"));
    }

    @Test
    public void shopListOpensTheShopsOfTheCity() throws Exception {
        ShopListActivity shops = start(ShopListActivity.class, new Intent().putExtra("RegionId", "250100"));
        tapRow(shops, R.id.activity_shop_list_recycle, "Galeries Boulevard");
        // Milano Outlet is not in the list for region 250100, and the tapped shop passes its id s1
        // to the shop page.
        assertNull(row(shops, R.id.activity_shop_list_recycle, "Milano Outlet"));
        assertEquals("s1", next(shops, ShopPageActivity.class).getIntent().getStringExtra("shopId"));
    }

    @Test
    public void shopPageShowsTheShopAndSortsItsGoodsBySales() throws Exception {
        ShopPageActivity shop = start(ShopPageActivity.class, new Intent().putExtra("shopId", "s1"));
        waitFor(() -> "Galeries Boulevard".equals(text(shop, R.id.activity_shop_page_name)));
        waitFor(() -> row(shop, R.id.activity_shop_page_recycler, "Silk Scarf") != null);
        CheckBox sales = (CheckBox) shop.findViewById(R.id.activity_shop_page_number);
        sales.setPressed(true);
        sales.performClick();
        // Sorting by sales puts Eau de Parfum 50 ml in the first row, which firstGoods reads after
        // scrolling to the top.
        waitFor(() -> "Eau de Parfum 50 ml".equals(firstGoods(shop, R.id.activity_shop_page_recycler)));
        search(shop, R.id.head_search, "Scarf");
        // A search from the shop page hands its keyword to the store search screen.
        assertEquals("Scarf", next(shop, StoreSearchActivity.class).getIntent().getStringExtra("keyword"));
    }

    @Test
    public void storeSearchFindsTheShopsGoodsByKeyword() throws Exception {
        StoreSearchActivity found = start(StoreSearchActivity.class, new Intent().putExtra("shopId", "s1").putExtra("keyword", "Scarf"));
        waitFor(() -> row(found, R.id.activity_store_search_recycler, "Silk Scarf") != null);
        // A new keyword replaces the results in place: Silk Scarf goes, and the tapped Steel
        // Wristwatch opens its details with id c4.
        search(found, R.id.head_search, "watch");
        tapRow(found, R.id.activity_store_search_recycler, "Steel Wristwatch");
        assertNull(row(found, R.id.activity_store_search_recycler, "Silk Scarf"));
        assertEquals("c4", next(found, CommodityDetailsActivity.class).getIntent().getStringExtra("commodityId"));
    }

    @Test
    public void shoppingSearchFindsTheRegionsGoodsAndKeepsTheKeyword() throws Exception {
        // With RegionId 250000 and an empty keyword all the region's goods are listed. Searching
        // perfume narrows them and also saves the word to shopHistory in the hotAndHistory
        // preferences.
        Intent intent = new Intent().putExtra("RegionId", "250000").putExtra("keyword", "");
        ShoppingSearchActivity found = start(ShoppingSearchActivity.class, intent);
        waitFor(() -> row(found, R.id.activity_shopping_search_recycler, "Silk Scarf") != null);
        search(found, R.id.head_search, "perfume");
        waitFor(() -> row(found, R.id.activity_shopping_search_recycler, "Silk Scarf") == null);
        assertNotNull(row(found, R.id.activity_shopping_search_recycler, "Lavender Perfume"));
        assertTrue(app().getSharedPreferences("hotAndHistory", 0).getString("shopHistory", "").contains("perfume"));
    }
}
