/*
 * Drives the order preview screen from a signed-in home screen to a placed order, then checks what
 * the server's store holds. The preview helper turns one goods id into a single cart line and
 * waits until the loaded screen shows its total, so each test starts from a filled preview. The
 * direct-mail test seeds the cart and is refused until a passport is chosen from the upload
 * history. It then swaps the consignee through the address list and ends on the payment screen.
 * The booked pickup test ends on a confirmation toast.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.manymobi.ljj.factory.ObjectFactory;
import com.zalberia.api.request.CartModels;
import com.zalberia.yunyoupayment.activity.AddressListActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.OrderPreviewActivity;
import com.zalberia.yunyoupayment.activity.PayOrderActivity;
import com.zalberia.yunyoupayment.activity.UploadIdentityHistoryActivity;
import com.zalberia.yunyoupayment.activity.UploadPassportActivity;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.service.ShopService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class OrderPreviewTest extends ShoppingJobTest {

    /** The preview of one line, opened as a cart's checkout or goods details' booking opens it. */
    static OrderPreviewActivity preview(Activity from, String shop, String goods, int num, DeliveryType type, boolean booked)
            throws Exception {
        ArrayList<CartModels.CartItem> items = new ArrayList<>();
        CartModels.CartItem item = new CartModels.CartItem();
        item.setCommodityId(goods);
        // The specification id is the goods id plus "-1", so "c1" becomes "c1-1", the
        // specification that the cart seed in the first test names.
        item.setSpecificationId(goods + "-1");
        item.setNum(num);
        items.add(item);
        OrderPreviewActivity.start(from, shop, items, type, booked);
        OrderPreviewActivity preview = next(from, OrderPreviewActivity.class);
        // The screen fills only after its data loads; the wait ends once a Total label is shown,
        // so callers can read the whole preview.
        waitFor(() -> shown(preview).contains("|Total|"));
        return preview;
    }

    @Test
    public void aDirectMailOrderTakesAnAddressAndADocumentAndGoesOnToPayment() throws Exception {
        HomeActivity home = login();
        ShopService cart = ObjectFactory.create(ShopService.class);
        cart.replaceShop(ShoppingCartTest.shop("s1", "Galeries Boulevard", "c1", "c1-1", "Silk Scarf", "Red", "95.00", "1"));
        OrderPreviewActivity preview = preview(home, "s1", "c1", 1, DeliveryType.DIRECT_MAIL, false);
        // the default address; freight below the shop's 300.00 EUR
        waitFor(() -> shown(preview).contains("|Consignee: Li Wei|13800000001|"));
        // The line costs €95.00 and the freight €15.00, giving €110.00 to pay, while Total shows
        // the goods alone at €95.00.
        assertTrue(shown(preview).contains("|Silk Scarf|Red |€95.00|x1|€15.00|€110.00|Total|€95.00|"));
        tap(preview, "Place order");
        assertEquals("Please upload the passport", ShadowToast.getTextOfLatestToast());

        tap(preview, "Upload");
        UploadPassportActivity passport = next(preview, UploadPassportActivity.class);
        click(passport, R.id.activity_upload_passport_clickSelectHistory_textView);
        UploadIdentityHistoryActivity history = next(passport, UploadIdentityHistoryActivity.class);
        waitFor(() -> shown(history).contains("Li Wei"));
        tap(history, "Li Wei");
        // Each screen is returned to its opener in turn, history first, so the chosen document
        // reaches the preview through the passport screen.
        returnTo(passport, history);
        returnTo(preview, passport);
        assertTrue(shown(preview).contains("|Passport no.: E12345678|"));

        tap(preview, "Consignee: Li Wei");
        AddressListActivity addresses = next(preview, AddressListActivity.class);
        waitFor(() -> shown(addresses).contains("Li Hua"));
        tap(addresses, "Li Hua");
        returnTo(preview, addresses);
        assertTrue(shown(preview).contains("|Consignee: Li Hua|13800000009|"));

        tap(preview, "Place order");
        waitFor(preview::isFinishing);
        Intent pay = shadowOf(preview).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = server.store.find("orders", "orderNo", pay.getStringExtra("id"));
        // The stored order carries the consignee picked last rather than the default one, and its
        // satisfy value is 110.00, the goods plus freight.
        assertEquals("[Li Hua, doc1, 110.00, 1]", String.valueOf(java.util.Arrays.asList(order.get("receiver"),
                order.get("certificateId"), order.get("satisfy"), order.get("orderType"))));
        // The one-element array lets the callback write the count; starting at -1 makes the
        // assertion fail if the callback never ran, and 0 shows that the ordered line left the
        // cart.
        int[] left = {-1};
        cart.queryExchangeCount(n -> left[0] = n);
        assertEquals(0, left[0]);
    }

    @Test
    public void aBookedPickupOrderWaitsForConfirmation() throws Exception {
        HomeActivity home = login();
        OrderPreviewActivity preview = preview(home, "s1", "c2", 1, DeliveryType.SINCE, true);
        assertTrue(shown(preview).contains("|Paris|Galeries Boulevard|Daily tax refund: 175.01 EUR|Leather Handbag|S |€650.00|x1|Total|€650.00|"));
        tap(preview, "My trip passes the store: book");
        waitFor(preview::isFinishing);
        assertEquals("Order placed, please wait for confirmation", ShadowToast.getTextOfLatestToast());
    }
}
