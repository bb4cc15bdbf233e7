/*
 * Drives the card list against the test server, finding cards by their tail numbers. One card is
 * made the default, then removed after a confirm dialog, and the add entry must open card
 * verification. A second test opens the card list and the agreement page from the order payment
 * screen. cardView walks the adapter's row indexes to find a card, and label reads that card's
 * default marker.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.activity.ProvingBankCardActivity;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.yunyoupayment.activity.MyBankCardActivity;
import com.zalberia.yunyoupayment.activity.PayOrderHadBindActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The old layer's card list: make a card the default, remove it, add one; the order payment's card row. */
public class MyBankCardTest extends AppTest {

    /** A view of the row of the card with that tail number (the list ends with a blank row). */
    private static View cardView(RecyclerView list, String tail, int id) {
        // The bound stops one short of the item count, so the trailing blank row is never
        // inspected; with two cards plus the blank row, i takes 0 and 1.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            View row = row(list, i);
            // Cards are matched on the end of the shown number, so if two cards share a tail the
            // first one wins.
            if (((TextView) row.findViewById(R.id.item_bank_card_number)).getText().toString().endsWith(tail)) {
                return row.findViewById(id);
            }
        }
        // With no match the result is null and label would throw, so the tests read labels only
        // after waiting for the list to fill.
        return null;
    }

    private static String label(RecyclerView list, String tail) {
        // The default view's text serves as the label: the set-default string on other cards, the
        // default-card string on the current default.
        return ((TextView) cardView(list, tail, R.id.item_bank_card_default)).getText().toString();
    }

    @Test
    public void cardsAreListedMadeDefaultRemovedAndAdded() throws Exception {
        login();
        MyBankCardActivity cards = start(MyBankCardActivity.class, new Intent());
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.activity_my_bank_card_recycle);
        // More than two items means at least two cards besides the blank row; the count is kept to
        // check the removal.
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        int count = list.getAdapter().getItemCount();
        assertEquals(cards.getString(R.string.set_default), label(list, "7890"));
        // Setting 7890 as default moves the default there, so the former default, 6587, then
        // offers set-default.
        cardView(list, "7890", R.id.item_bank_card_default).performClick();
        waitFor(() -> cards.getString(R.string.default_card).equals(label(list, "7890")));
        assertEquals(cards.getString(R.string.set_default), label(list, "6587"));

        cardView(list, "7890", R.id.item_bank_card_relieve).performClick();
        // Removal runs only after the confirm dialog's ok button, and the list must shrink by
        // exactly one item.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == count - 1);
        // the first card is the default again
        assertEquals(cards.getString(R.string.default_card), label(list, "6587"));

        // The header's right button leads to adding a card through ProvingBankCardActivity.
        click(cards, R.id.head_right);
        next(cards, ProvingBankCardActivity.class);
    }

    @Test
    public void payOrderHadBindOpensTheCardListAndTheAgreement() {
        // The payment screen is started without login, and both links are checked right after
        // their clicks, without waiting on the server.
        PayOrderHadBindActivity pay = start(PayOrderHadBindActivity.class, new Intent());
        click(pay, R.id.activity_pay_order_had_bind_more_bank);
        next(pay, MyBankCardActivity.class);
        click(pay, R.id.activity_pay_order_had_bind_ayunupay_deal);
        // The agreement link is checked only by the class of the started activity.
        assertEquals(WebViewActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
