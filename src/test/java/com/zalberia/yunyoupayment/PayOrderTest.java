/*
 * Pays an unpaid order from the order list with a card other than the default one, then checks the
 * order and transaction in the server's store. placeOrder and payWith are shared with the order,
 * leader and pay password tests. placeOrder copies a seeded order into a new payable one, and
 * payWith answers the password dialog and the result dialog that follows it.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.yunyoupayment.activity.OrderListActivity;
import com.zalberia.yunyoupayment.activity.PayOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayOrderTest extends AppTest {
    /** A new order of the seed user awaiting payment: SO2 again (2 espresso makers, 90.00 EUR). */
    static String placeOrder() {
        // The copy of SO2 gets the number SO90, orderType 1 and the current time, and is appended
        // to the orders list; each call appends another SO90, so a test calls it once.
        JSONObject order = (JSONObject) server.store.find("orders", "orderNo", "SO2").clone();
        order.fluentPut("orderNo", "SO90").fluentPut("orderType", 1).put("buyTime", System.currentTimeMillis());
        server.store.list("orders").add(order);
        return "SO90";
    }

    /** Types the password into the password dialog, then waits for the result dialog and confirms it. */
    static String payWith(String password) throws Exception {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_password_edit)).setText(password);
        waitFor(() -> dialogText(R.id.my_dialog_message) != null);
        String message = dialogText(R.id.my_dialog_message);
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        // Idling the main looper runs the work posted by the OK tap, so callers can then check
        // that the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void anOrderIsPaidWithAnotherCardAfterPolling() throws Exception {
        login();
        String orderNo = placeOrder();
        // The transaction count taken before paying lets the end of the test check that exactly
        // one transaction was added.
        int deals = server.store.list("transactions").size();
        OrderListActivity orders = OrdersTest.orderList(1);
        OrdersTest.orderRow(orders, orderNo).findViewById(R.id.item_order_list_goPayment_button).performClick();
        PayOrderActivity pay = next(orders, PayOrderActivity.class);
        waitFor(() -> text(pay, R.id.activity_pay_order_card_info).contains("6587")
                && !text(pay, R.id.activity_pay_order_money).isEmpty());
        assertEquals("90.00", text(pay, R.id.activity_pay_order_money));

        // the credit card without quick payment instead of the default card
        click(pay, R.id.activity_pay_order_change);
        MyBankCardListActivity list = next(pay, MyBankCardListActivity.class);
        RecyclerView cards = (RecyclerView) list.findViewById(R.id.activity_my_bank_card_recycler);
        waitFor(() -> cards.getAdapter().getItemCount() == 3);
        row(cards, 1).performClick();
        assertTrue(list.isFinishing());
        returnTo(pay, list);
        // Choosing the credit card reveals the credit layout, whose code, expiry month and year
        // and check box must be filled before paying.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.activity_pay_order_credit_layout).getVisibility());

        click(pay, R.id.activity_pay_order_pay_button);
        assertEquals(pay.getString(R.string.please_input_safe_code), ShadowToast.getTextOfLatestToast());
        type(pay, R.id.activity_pay_order_safe_code, "123");
        type(pay, R.id.activity_pay_order_date_month, "05");
        type(pay, R.id.activity_pay_order_date_year, "39");
        ((CheckBox) pay.findViewById(R.id.activity_pay_order_check)).setChecked(true);
        click(pay, R.id.activity_pay_order_pay_button);
        assertEquals(pay.getString(R.string.transfer_success_pay_order), payWith("123456"));
        assertTrue(pay.isFinishing());

        assertEquals(3, server.store.find("orders", "orderNo", orderNo).getIntValue("orderType"));
        // asking for the result again paid nothing twice
        assertEquals(deals + 1, server.store.list("transactions").size());
        JSONObject deal = server.store.find("transactions", "remarks", "Order " + orderNo);
        assertEquals("7890", deal.getString("tailNumber"));
        // The card tail 7890 belongs to the chosen card, and 693.00 CNY is the 90.00 EUR order at
        // 7.70 per euro.
        assertEquals("693.00", deal.getString("moneyRMB"));
    }
}
