/*
 * Opens the bill list as the logged-in user and finds the seeded declined payment by its serial
 * number. It checks that payment's state label and the details intent its row starts. It then
 * picks an earlier month from the header's popup and expects the empty-month text in place of the
 * list. The bills are read from the adapter inside the LoadMoreAdapter wrapper, once the first
 * page has loaded.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalberia.common.activity.DealInfoActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.enums.PaymentStatus;
import com.zalberia.common.utils.IntentExtras;
import com.zalberia.http.bean.BillBean;
import com.zalberia.yunyoupayment.activity.BillActivity;
import com.zalberia.yunyoupayment.adapter.BillAdapter;

import org.junit.Test;

import java.util.List;

/** The old layer's bill: the user's payments, by month, each opening its details. */
public class BillTest extends AppTest {

    @Test
    public void billsAreListedByMonthAndOpenTheirDetails() throws Exception {
        login();
        BillActivity bill = start(BillActivity.class, new Intent());
        RecyclerView recycler = (RecyclerView) bill.findViewById(R.id.activity_bill_layout_recycler);
        BillAdapter adapter = (BillAdapter) ((LoadMoreAdapter) recycler.getAdapter()).getWrappedAdapter();
        waitFor(() -> adapter.getItems() != null && !adapter.getItems().isEmpty());
        List<BillBean> bills = adapter.getItems();
        // declined keeps -1 when no loaded bill has serial TX1003. If several match, the last
        // index wins.
        int declined = -1;
        for (int i = 0; i < bills.size(); i++) {
            declined = "TX1003".equals(bills.get(i).getSerialNum()) ? i : declined;
        }
        View row = row(recycler, declined);
        assertEquals(bill.getString(R.string.pay_fail), ((TextView) row.findViewById(R.id.item_bill_state)).getText().toString());
        row.performClick();
        Intent details = shadowOf(bill).getNextStartedActivity();
        assertEquals(DealInfoActivity.class.getName(), details.getComponent().getClassName());
        // The status travels as an int extra, and 0 is the default read back when the extra is
        // missing.
        assertEquals(PaymentStatus.TRANSACTION_FAILURE,
                PaymentStatus.fromValue(details.getIntExtra(IntentExtras.PAYMENT_STATUS, 0)));

        // five months back the user paid nothing
        click(bill, R.id.head_right);
        ListView months = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        // Position 6 of the month list is clicked directly, with its id also 6 and no row view.
        months.performItemClick(null, 6, 6);
        // For an empty month the text view is shown and the swipe layout is hidden, so both are
        // checked.
        waitFor(() -> bill.findViewById(R.id.activity_bill_layout_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bill.findViewById(R.id.activity_bill_layout_swipe).getVisibility());
    }
}
