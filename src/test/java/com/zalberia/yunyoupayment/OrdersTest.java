/*
 * Exercises the order list and order details screens against orders in the server's store. An
 * unpaid order is cancelled and then deleted, the seeded shipped order SO1 is confirmed and
 * tracked, and a paid pickup order shows its code. The static helpers open the list on a given tab
 * and find an order's row once loading has put it in the adapter, and PayOrderTest reuses them.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.yunyoupayment.activity.DeliveryCodeActivity;
import com.zalberia.yunyoupayment.activity.LogisticsActivity;
import com.zalberia.yunyoupayment.activity.OrderDetailsActivity;
import com.zalberia.yunyoupayment.activity.OrderListActivity;
import com.zalberia.yunyoupayment.adapter.bean.OrderItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class OrdersTest extends AppTest {
    /** The row of the order, once the order list shows it. */
    static View orderRow(OrderListActivity list, String orderNo) throws Exception {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.activity_order_list_recyclerView);
        // The list's adapter wraps the real one to load more pages; the wrapped adapter's data
        // list is taken once and searched on every poll as it fills.
        List<?> data = ((BaseRecyclerAdapter) ((LoadMoreAdapter<?>) rows.getAdapter()).getWrappedAdapter()).getData();
        int[] at = {-1};
        waitFor(() -> {
            // The loop has no body: it counts down from the last entry until the id matches and
            // leaves -1 when the order is absent, so the wait keeps polling.
            for (at[0] = data.size() - 1; at[0] >= 0 && !((OrderItem) data.get(at[0])).getId().equals(orderNo); at[0]--) {
            }
            return at[0] >= 0;
        });
        return row(rows, at[0]);
    }

    /**
     * The tab index travels in the SERIAL_NUMBER extra; these tests use 1 for a new unpaid order,
     * 3 for the shipped SO1 and 2 for an order moved to type 3.
     */
    static OrderListActivity orderList(int tab) {
        return start(OrderListActivity.class, new Intent().putExtra("SERIAL_NUMBER", tab));
    }

    @Test
    public void anUnpaidOrderIsCancelledAndThenDeleted() throws Exception {
        login();
        String orderNo = PayOrderTest.placeOrder();
        OrderListActivity list = orderList(1);
        orderRow(list, orderNo).performClick();
        OrderDetailsActivity details = next(list, OrderDetailsActivity.class);
        View cancel = details.findViewById(R.id.activity_order_details_cancellationOfOrder_button);
        waitFor(() -> cancel.getVisibility() == View.VISIBLE);

        cancel.performClick();
        // Cancelling asks for confirmation first; the positive button of the latest dialog sends
        // it, after which the delete button appears and orderType reads 8.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View delete = details.findViewById(R.id.activity_order_details_deleteOrder_button);
        waitFor(() -> delete.getVisibility() == View.VISIBLE);
        assertEquals(details.getString(R.string.cancel_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(8, server.store.find("orders", "orderNo", orderNo).getIntValue("orderType"));

        delete.performClick();
        waitFor(details::isFinishing);
        // Deleting finishes the details screen with RESULT_OK and only flags the stored order as
        // deleted, so the store can still find it.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertTrue(server.store.find("orders", "orderNo", orderNo).getBooleanValue("deleted"));
    }

    @Test
    public void aShippedOrderIsTrackedAndItsReceiptConfirmed() throws Exception {
        login();
        OrderListActivity list = orderList(3);
        orderRow(list, "SO1").findViewById(R.id.item_order_list_confirmReceipt_button).performClick();
        // Confirming receipt is asynchronous, so the test polls for the success toast before it
        // reads the stored orderType, which is then 7.
        waitFor(() -> list.getString(R.string.successful_receipt).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, server.store.find("orders", "orderNo", "SO1").getIntValue("orderType"));

        orderRow(list, "SO1").performClick();
        OrderDetailsActivity details = next(list, OrderDetailsActivity.class);
        RecyclerView rows = (RecyclerView) details.findViewById(R.id.activity_order_details_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        // Row 1 of the details list is the status row with the logistics link; it exists once more
        // than one row has loaded.
        row(rows, 1).findViewById(R.id.item_order_details_status_logistics_textView).performClick();
        LogisticsActivity logistics = next(details, LogisticsActivity.class);
        RecyclerView parcels = (RecyclerView) logistics.findViewById(R.id.activity_logistics_recycler);
        waitFor(() -> parcels.getAdapter().getItemCount() == 1);
        assertTrue(((android.widget.TextView) row(parcels, 0).findViewById(R.id.item_logistics_courier_number))
                .getText().toString().contains("EE123456789FR"));
    }

    @Test
    public void aPaidSelfPickupOrderShowsThePickupCode() throws Exception {
        login();
        String orderNo = PayOrderTest.placeOrder();
        // Setting orderType to 3 before the list starts is what puts the copied order in tab 2
        // with a pickup code button.
        server.store.find("orders", "orderNo", orderNo).put("orderType", 3);
        OrderListActivity list = orderList(2);
        orderRow(list, orderNo).findViewById(R.id.item_order_list_twoDimensionalCodeForDelivery_button).performClick();
        DeliveryCodeActivity code = next(list, DeliveryCodeActivity.class);
        ImageView qr = (ImageView) code.findViewById(R.id.activity_delivery_code_qrCode_imageView);
        waitFor(() -> qr.getDrawable() != null);
        // The decoded QR text must equal the user's stored pickup code, and the screen shows the
        // passport number beside it.
        assertEquals(server.store.find("users", "userId", "u1").getString("pickupCode"), qrText(qr));
        assertEquals("E12345678", text(code, R.id.activity_delivery_code_passportNo_textView));
    }
}
