/*
 * Exercises the address screens end to end and checks both the shown list and the server's stored
 * records for user u2; fill and save drive the form and hand its results back to the caller that
 * started it, while addresses and fields read the stored records that the assertions compare.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.utils.AppInitializer;
import com.zalberia.yunyoupayment.activity.AddressListActivity;
import com.zalberia.yunyoupayment.activity.AddressSelectActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.NewAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** As the traveller on an ended tour (no addresses in the seed), so the other jobs keep theirs. */
public class AddressesTest extends ShoppingJobTest {

    /**
     * The tests take index 0 as the first address saved and index 1 as the second.
     */
    static List<JSONObject> addresses() {
        return server.store.all("addresses", "userId", "u2");
    }

    /**
     * Values are joined without separators so one assertion checks several fields; a missing field
     * appends "null".
     */
    static String fields(int address, String... names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            text.append(addresses().get(address).get(name));
        }
        return text.toString();
    }

    /** Fills the form; a region is chosen in the picker by its names. */
    static void fill(NewAddressActivity form, String name, String phone, String... regions) {
        type(form, R.id.activity_new_address_consignee_editText, name);
        type(form, R.id.activity_new_address_contactNumber_editText, phone);
        type(form, R.id.activity_new_address_detailedAddress_editText, "1 Keyuan Road");
        type(form, R.id.activity_new_address_zipCode_editText, "518057");
        // Without regions the picker is not opened, which leaves the location empty for the toast
        // check.
        if (regions.length > 0) {
            click(form, R.id.activity_new_address_location_textView);
            AddressSelectActivity picker = next(form, AddressSelectActivity.class);
            for (String region : regions) {
                tap(picker, region);
            }
            // The picker's result reaches the form only through returnTo; without it the location
            // text stays unset.
            returnTo(form, picker);
        }
    }

    static void save(AddressListActivity list, NewAddressActivity form) throws Exception {
        click(form, R.id.head_right_textView);
        // returnTo reads the result the form sets, so it waits until the form is finishing.
        waitFor(form::isFinishing);
        returnTo(list, form);
    }

    @Test
    public void addressesAreAddedWithTheirRegionEditedMadeDefaultAndDeleted() throws Exception {
        HomeActivity home = login("13800000002", "abc12345");
        AddressListActivity.start(home, false);
        AddressListActivity list = next(home, AddressListActivity.class);
        click(list, R.id.activity_address_list_new_button);
        NewAddressActivity form = next(list, NewAddressActivity.class);
        fill(form, "Zhang Min", "13800000002");
        // A save with no region is refused with a toast and the form stays open.
        click(form, R.id.head_right_textView);
        assertEquals("Please select a region", ShadowToast.getTextOfLatestToast());
        fill(form, "Zhang Min", "13800000002", "Guangdong", "Shenzhen", "Nanshan");
        assertEquals("Guangdong Shenzhen Nanshan", text(form, R.id.activity_new_address_location_textView));
        save(list, form);
        click(list, R.id.activity_address_list_new_button);
        form = next(list, NewAddressActivity.class);
        fill(form, "Zhang Wei", "13800000008", "France", "Paris", "Louvre");
        save(list, form);
        // The list reloads asynchronously, so the second row is awaited before reading it.
        waitFor(() -> shown(list).contains("Zhang Wei"));
        assertTrue(shown(list), shown(list).contains("|Zhang Min|13800000002|GuangdongShenzhenNanshan1 Keyuan Road|"));
        // the first address is the default
        assertEquals("1440000440300440305", fields(0, "isDefault", "provinceId", "cityId", "districtId"));
        assertEquals("0250000250100250101", fields(1, "isDefault", "provinceId", "cityId", "districtId"));

        // innerRow narrows the search to Zhang Wei's row so that its own Edit button is tapped,
        // not the first row's.
        tap(innerRow(list.getWindow().getDecorView(), "Zhang Wei"), "Edit");
        form = next(list, NewAddressActivity.class);
        type(form, R.id.activity_new_address_contactNumber_editText, "13800000007");
        save(list, form);
        waitFor(() -> shown(list).contains("13800000007"));
        tap(innerRow(list.getWindow().getDecorView(), "Zhang Wei"), "Default");
        waitFor(() -> "1".equals(addresses().get(1).get("isDefault")));
        // Making one address default clears the flag on the other.
        assertEquals("0", addresses().get(0).get("isDefault"));

        tap(innerRow(list.getWindow().getDecorView(), "Zhang Min"), "Delete");
        waitFor(() -> !shown(list).contains("Zhang Min"));
        assertEquals(1, addresses().size());
        assertEquals("Zhang Wei13800000007", fields(0, "name", "phone"));
    }

    @Test
    public void addressesKeptOfflineAreUploadedAndForgotten() throws Exception {
        login("13800000002", "abc12345");
        app().getSharedPreferences("deliveryAddress", 0).edit().putString("deliveryAddress-u2",
                "[{\"id\":\"local1\",\"name\":\"Zhang Min\",\"phoneNumber\":\"13800000002\","
                        + "\"detailedAddress\":\"8 Harbour Road\",\"zipCode\":\"999077\",\"defaultAddress\":false}]").commit();
        // Syncing uploads the locally kept address; the wait covers both the new stored record and
        // the local list emptied to "[]".
        AppInitializer.sync();
        waitFor(() -> addresses().size() == 1
                && "[]".equals(app().getSharedPreferences("deliveryAddress", 0).getString("deliveryAddress-u2", null)));
        assertEquals("Zhang Min8 Harbour Road", fields(0, "name", "address"));
    }
}
