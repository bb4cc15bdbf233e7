/*
 * Lists a tourist's transaction records, narrows them with the drawer's start and end date pickers
 * to one day, and checks that day's rows and total. It then opens one record's details and
 * compares its time with the list row's. pick drives one date field at a time and must run while
 * the drawer is open.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.common.activity.DealInfoActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.utils.IntentExtras;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class DealHistoryTest extends AppTest {

    /**
     * Opens the field's date dialog, sets the day and confirms it. The month is lowered by one
     * because DatePickerDialog counts months from 0 and LocalDate from 1: May is 5 in LocalDate
     * and is passed as 4. Idling the main looper then runs the queued work, so the field shows the
     * date before the next step.
     */
    private static void pick(DealHistoryActivity history, int field, LocalDate day) {
        click(history, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRecordsOfADayAreListedWithTheirTotalAndOneOpensItsDetails() throws Exception {
        login();
        DealHistoryActivity history = start(DealHistoryActivity.class,
                new Intent().putExtra(IntentExtras.EXTRA_TYPE, DealHistoryActivity.DealHistoryType.DEAL_TOURIST));
        RecyclerView list = (RecyclerView) history.findViewById(R.id.activity_deal_history_recycler);
        RecyclerView.Adapter<?> rows = ((LoadMoreAdapter<?>) list.getAdapter()).getWrappedAdapter();
        // the seed's three records of May, under their days
        waitFor(() -> rows.getItemCount() >= 6);

        // the day of the order SO1's payment (TX1001) alone
        LocalDate day = Instant.ofEpochMilli(1746199800000L).atZone(ZoneId.systemDefault()).toLocalDate();
        click(history, R.id.head_right_button);
        pick(history, R.id.drawer_deal_history_start_time, day);
        pick(history, R.id.drawer_deal_history_end_time, day);
        // The end field must read the date in LocalDate's yyyy-mm-dd form.
        assertEquals(day.toString(), text(history, R.id.drawer_deal_history_end_time));
        click(history, R.id.drawer_deal_history_sure);
        // After filtering there must be exactly three rows, with row 1 showing the day's total of
        // 731.50 RMB.
        waitFor(() -> rows.getItemCount() == 3 && ((TextView) row(list, 1)
                .findViewById(R.id.item_deal_history_title_money)).getText().toString().equals("731.50 RMB"));

        // The time is read before the click, so the details screen can be compared with the list.
        String time = ((TextView) row(list, 2).findViewById(R.id.item_bill_time)).getText().toString();
        row(list, 2).performClick();
        DealInfoActivity info = next(history, DealInfoActivity.class);
        waitFor(() -> text(info, R.id.activity_deal_info_remarks).equals("Order SO1"));
        assertEquals("Galeries Boulevard", text(info, R.id.activity_deal_info_name));
        assertEquals("TX1001", text(info, R.id.activity_deal_info_no));
        // the list shows the time the details show
        assertEquals(time, text(info, R.id.activity_deal_info_time));
    }
}
