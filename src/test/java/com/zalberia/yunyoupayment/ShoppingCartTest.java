/*
 * Builds carts locally through ShopService and checks the home screen's cart tab. The tab shows
 * rows per shop, each with a tax refund or postage note. It also totals the ticked goods, lets
 * counts be raised and goods deleted, and keeps a stored count. Check out starts an intent. shop
 * turns groups of six strings into a CommodityListBean, and check ticks the goods row that shows a
 * given text. Further tests check that a new count changes only its own specification, and that
 * home opens on the cart page it is asked for.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.manymobi.ljj.factory.ObjectFactory;
import com.zalberia.api.request.CartModels;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.adapter.bean.CartGoods;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.model.CommodityListBean;
import com.zalberia.yunyoupayment.service.ShopService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class ShoppingCartTest extends ShoppingJobTest {

    /** A shop's goods as goods details puts them into a cart: id, specification id, name, model, price, number. */
    static CommodityListBean shop(String id, String name, String... goods) {
        CommodityListBean shop = new CommodityListBean();
        shop.setId(id);
        shop.setShopName(name);
        // Every shop built here has EUR, a postage threshold of 120.00 and a drawback of 175.01,
        // and the cart page prints these as its notes.
        shop.setCurrency("EUR");
        shop.setPostageThreshold("120.00");
        shop.setDrawback("175.01");
        shop.setItems(new ArrayList<CartGoods>());
        // Goods are read in groups of six, so 12 strings make two items, and a length that is not
        // a multiple of six throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < goods.length; i += 6) {
            CartGoods item = new CartGoods();
            item.setId(goods[i]);
            item.setSpecificationId(goods[i + 1]);
            item.setName(goods[i + 2]);
            item.setSpecification(goods[i + 3]);
            item.setPrice(goods[i + 4]);
            item.setNumber(Integer.parseInt(goods[i + 5]));
            shop.getItems().add(item);
        }
        return shop;
    }

    static void check(View root, String goods) {
        innerRow(root, goods).findViewById(R.id.item_shopping_cart_checkBox).performClick();
    }

    @Test
    public void cartsListTheirGoodsPerShopWithTotalsAndCheckOutTheTickedOnes() throws Exception {
        HomeActivity home = login();
        ShopService cart = ObjectFactory.create(ShopService.class);
        // s1 and s2 go in through addShop and s3 through replaceShop, and the checks below find s3
        // on the direct-mail page.
        cart.addShop(shop("s1", "Galeries Boulevard", "c1", "c1-1", "Silk Scarf", "Red", "89.00", "2",
                "c3", "c3-1", "Eau de Parfum 50 ml", "50 ml", "78.00", "1"));
        cart.addShop(shop("s2", "Milano Outlet", "c5", "c5-1", "Espresso Maker", "6 cups", "45.00", "1"));
        cart.replaceShop(shop("s3", "Nice Perfumery", "c7", "c7-1", "Lavender Perfume", "30 ml", "55.00", "1"));
        click(home, R.id.activity_home_shoppingCart_radioButton);
        View page = home.findViewById(R.id.activity_home_frameLayout);
        String shown = shown(page);
        // With nothing ticked the s1 total reads €0.00 before Milano Outlet's row.
        assertTrue(shown, shown.contains("|Galeries Boulevard|Daily tax refund: 175.01 EUR|Edit|Silk Scarf|Red|€89.00|x2|"
                + "Eau de Parfum 50 ml|50 ml|€78.00|x1|All|€0.00|Check out|Milano Outlet|"));
        // the direct-mail page holds the other cart, whose shops show the postage threshold
        assertTrue(shown, shown.contains("|Nice Perfumery|Free shipping from 120.00 EUR|Edit|Lavender Perfume|30 ml|€55.00|x1|"));

        check(page, "Silk Scarf");
        // Ticking Silk Scarf gives 2 × 89.00 = 178.00.
        assertTrue(shown(page).contains("|x1|All|€178.00|Check out|Milano Outlet|"));
        check(page, "Eau de Parfum 50 ml");
        // all the shop's goods ticked tick the shop
        assertTrue(((CheckBox) innerRow(page, "Galeries Boulevard").findViewById(R.id.item_shopping_cart_checkBox)).isChecked());
        // Adding Eau de Parfum gives 178.00 + 78.00 = 256.00.
        assertTrue(shown(page).contains("|All|€256.00|"));

        tap(page, "Edit");
        // In edit mode the plus button raises Eau de Parfum to 2, giving 178.00 + 2 × 78.00 =
        // 334.00. Deleting the Red scarf then leaves 156.00.
        innerRow(page, "50 ml").findViewById(R.id.view_count_add_textView).performClick();
        assertTrue(shown(page).contains("|All|€334.00|"));
        innerRow(page, "Red").findViewById(R.id.item_shopping_cart_content_delete_button).performClick();
        assertTrue(shown(page).contains("|All|€156.00|"));
        tap(page, "Done");
        int[] count = new int[1];
        // queryCartCount answers through a callback, and the one-element array lets the lambda
        // write the result out.
        cart.queryCartCount(n -> count[0] = n);
        assertEquals(3, count[0]);

        // The row showing €0.00 has nothing ticked, so its check out is refused with the toast.
        tap(innerRow(page, "€0.00"), "Check out");
        assertEquals("Please select at least one item to check out", ShadowToast.getTextOfLatestToast());
        // The row now totalling €156.00 checks out. The preview intent carries shopId s1, delivery
        // SINCE and the one ticked item c3, c3-1 with count 2.
        tap(innerRow(page, "€156.00"), "Check out");
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals("s1", preview.getStringExtra("shopId"));
        assertEquals(DeliveryType.SINCE, preview.getSerializableExtra(DeliveryType.class.getName()));
        CartModels.CartItem item = ((ArrayList<CartModels.CartItem>) preview.getSerializableExtra(CartModels.CartItem.class.getName())).get(0);
        assertEquals(Arrays.asList("c3", "c3-1", 2), Arrays.asList(item.getCommodityId(), item.getSpecificationId(), item.getNum()));
    }

    @Test
    public void aNewQuantityIsStoredForItsSpecificationAlone() throws Exception {
        HomeActivity home = login();
        ShopService cart = ObjectFactory.create(ShopService.class);
        cart.addShop(shop("s1", "Galeries Boulevard", "c1", "c1-1", "Silk Scarf", "Red", "89.00", "2",
                "c1", "c1-2", "Silk Scarf", "Blue", "89.00", "1"));
        click(home, R.id.activity_home_shoppingCart_radioButton);
        View page = home.findViewById(R.id.activity_home_frameLayout);
        tap(page, "Edit");
        innerRow(page, "Red").findViewById(R.id.view_count_add_textView).performClick();
        tap(page, "Done");
        int[] count = new int[1];
        cart.queryCartCount(n -> count[0] = n);
        // Only the Red specification rises, from 2 to 3, so the count is 3 + 1 = 4.
        assertEquals(4, count[0]);
    }

    @Test
    public void homeOpensOnTheCartPageItIsAskedFor() throws Exception {
        login();
        // The Tab value SHOPPING_CART_BUY_BACK goes in as a serializable extra keyed by the Tab
        // class name, and the cart pager must then be on page 1.
        HomeActivity home = start(HomeActivity.class, new Intent().putExtra(HomeActivity.Tab.class.getName(),
                HomeActivity.Tab.SHOPPING_CART_BUY_BACK));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.fragment_shopping_cart_viewPager)).getCurrentItem());
    }
}
