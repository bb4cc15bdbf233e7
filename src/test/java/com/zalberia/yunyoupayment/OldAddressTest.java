/*
 * Exercises the address screens against the server's address store: setting a default, deleting
 * it, picking an address for an order review and adding a new one. Each test checks the screen and
 * the stored "isDefault" flags, which hold the strings "1" and "0".
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.CheckBox;

import com.zalberia.yunyoupayment.activity.AddressChoseActivity;
import com.zalberia.yunyoupayment.activity.AddressManageActivity;
import com.zalberia.yunyoupayment.activity.EditAddressActivity;
import com.zalberia.yunyoupayment.activity.OrderReviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The old address screens: manage (default, delete), choose one for an order, add one. */
public class OldAddressTest extends AppTest {

    @Test
    public void addressManageMakesAnAddressTheDefaultAndDeletesIt() throws Exception {
        login();
        AddressManageActivity manage = start(AddressManageActivity.class, new Intent());
        // Rows are found by receiver name; the wait covers the list loading after the screen
        // starts.
        waitFor(() -> row(manage, R.id.activity_address_manage_recycle, "Li Hua") != null);
        row(manage, R.id.activity_address_manage_recycle, "Li Hua").findViewById(R.id.item_address_manage_default).performClick();
        // Making addr2 the default clears the flag on addr1 in the store, and the row's check box
        // must then follow.
        waitFor(() -> "1".equals(server.store.find("addresses", "addressId", "addr2").get("isDefault")));
        assertEquals("0", server.store.find("addresses", "addressId", "addr1").get("isDefault"));
        waitFor(() -> ((CheckBox) row(manage, R.id.activity_address_manage_recycle, "Li Hua")
                .findViewById(R.id.item_address_manage_default)).isChecked());
        // Deleting the default address hands the default back to addr1 in the store.
        row(manage, R.id.activity_address_manage_recycle, "Li Hua").findViewById(R.id.item_address_manage_delete).performClick();
        waitFor(() -> row(manage, R.id.activity_address_manage_recycle, "Li Hua") == null);
        assertEquals("1", server.store.find("addresses", "addressId", "addr1").get("isDefault"));
    }

    @Test
    public void addressChoseHandsTheTappedAddressToTheOrder() throws Exception {
        login();
        // These extras start a review that shows the user's default address, which the next line
        // waits for before the address section is tapped.
        Intent intent = new Intent().putExtra("type", 3).putExtra("num", 1).putExtra("specificationId", "c1-1").putExtra("commodityId", "c1");
        OrderReviewActivity review = start(OrderReviewActivity.class, intent);
        waitFor(() -> "Li Wei".equals(text(review, R.id.activity_order_review_address_layout_name)));
        click(review, R.id.activity_order_review_address_layout);
        // The chooser is launched for a result. The test starts it from that intent and sets the
        // calling activity so that it can hand a result back.
        Intent chosen = shadowOf(review).getNextStartedActivityForResult().intent;
        AddressChoseActivity chose = start(AddressChoseActivity.class, chosen);
        shadowOf(chose).setCallingActivity(new ComponentName(review, OrderReviewActivity.class));
        tapRow(chose, R.id.activity_address_chose_recycle, "Li Hua");
        // Tapping a row ends the chooser with RESULT_OK; returnTo passes that result to the
        // review, which must then show the chosen address.
        assertEquals(Activity.RESULT_OK, shadowOf(chose).getResultCode());
        returnTo(review, chose);
        assertEquals("66 Tianhe North Road", text(review, R.id.activity_order_review_address_layout_info));
    }

    @Test
    public void editAddressAddsTheDefaultAddressOnceTheNameIsGiven() throws Exception {
        login();
        EditAddressActivity edit = start(EditAddressActivity.class, new Intent());
        type(edit, R.id.activity_add_address_phone, "13800000007");
        type(edit, R.id.activity_add_address_address, "1 Nanjing Road");
        click(edit, R.id.activity_add_address_commit);
        // Commit without a name is refused with a toast.
        waitFor(() -> "Please enter the receiver's name".equals(ShadowToast.getTextOfLatestToast()));
        type(edit, R.id.activity_add_address_name, "Li Ming");
        ((CheckBox) edit.findViewById(R.id.activity_add_address_default)).setChecked(true);
        click(edit, R.id.activity_add_address_commit);
        // With the name given and the default box checked, commit finishes the screen with
        // RESULT_OK.
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("1", server.store.find("addresses", "name", "Li Ming").get("isDefault"));
        // Adding a new default clears the flag on addr1.
        assertEquals("0", server.store.find("addresses", "addressId", "addr1").get("isDefault"));
        // The id of the new address comes from the server, with the same prefix the seeded ids
        // use.
        assertTrue(server.store.find("addresses", "name", "Li Ming").getString("addressId").startsWith("addr"));
    }
}
