/*
 * Drives the bank-card screens against the test server: binding a card from the card list,
 * switching the default, unbinding, and binding a card from an order's payment screen. Both tests
 * use bind, which goes through the number check and the details form and returns the intent the
 * form started as it finished. Each test passes that intent to its own activity controller with
 * newIntent, so the screen that began the flow shows the new card. server.store confirms what was
 * saved or removed.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalberia.common.activity.AddBankCardActivity;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.activity.ProvingBankCardActivity;
import com.zalberia.common.utils.IntentExtras;
import com.zalberia.yunyoupayment.activity.PayOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BankCardTest extends AppTest {
    /** Verifies the card number, fills in the holder's details and binds the card; the screen it returns to. */
    private static Intent bind(Activity from, String cardNumber) throws Exception {
        // The caller's click on its add button has already started the verification screen, which
        // is picked up here.
        ProvingBankCardActivity proving = next(from, ProvingBankCardActivity.class);
        type(proving, R.id.activity_proving_bank_card_number, cardNumber);
        click(proving, R.id.activity_proving_bank_card_add);
        // The form is looked for only once the verification screen is finishing, after it has
        // checked the number.
        waitFor(proving::isFinishing);
        AddBankCardActivity add = next(proving, AddBankCardActivity.class);
        // The bank name comes from the card number. Both callers pass the same digits, one with
        // spaces and one without, so both expect the same bank.
        assertEquals("Industrial and Commercial Bank of China", text(add, R.id.activity_add_bank_card_bank_name));

        // Submitting before a phone number is typed must be refused with a toast, which covers the
        // empty-field check before the field is filled.
        click(add, R.id.activity_add_bank_card_add);
        assertEquals(add.getString(R.string.please_input_phone_number), ShadowToast.getTextOfLatestToast());
        // The trailing space is deliberate: the server must end up with the number trimmed, as the
        // first test asserts after binding.
        type(add, R.id.activity_add_bank_card_phone_number, "13800000001 ");
        click(add, R.id.activity_add_bank_card_card_type);
        // The picker dialog is walked by child position. The NumberPicker is the second child of
        // the content, and the confirm button is the second child of its first child. A layout
        // change to that dialog breaks these casts.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) picker.getChildAt(0);
        ((NumberPicker) content.getChildAt(1)).setValue(1);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // Value 1 of the picker is expected to select the passport type.
        assertEquals("Passport", text(add, R.id.activity_add_bank_card_card_type));
        type(add, R.id.activity_add_bank_card_card_number, "E12345678");
        ((CheckBox) add.findViewById(R.id.activity_add_bank_card_check)).setChecked(true);
        click(add, R.id.activity_add_bank_card_add);
        waitFor(add::isFinishing);
        // Callers check that this intent names the screen they started from.
        return shadowOf(add).getNextStartedActivity();
    }

    /**
     * A row's default label reads default_card on the default card and set_default on the others,
     * so the waits below compare against these two strings.
     */
    private static String defaultText(RecyclerView cards, int row) {
        return ((TextView) row(cards, row).findViewById(R.id.item_bank_card_default)).getText().toString();
    }

    @Test
    public void aCardIsBoundMadeDefaultAndDeleted() throws Exception {
        login();
        ActivityController<MyBankCardListActivity> controller = Robolectric.buildActivity(MyBankCardListActivity.class,
                new Intent().putExtra(IntentExtras.TYPE, MyBankCardListActivity.CardListMode.MY_CARD)).setup();
        MyBankCardListActivity list = controller.get();
        RecyclerView cards = (RecyclerView) list.findViewById(R.id.activity_my_bank_card_recycler);
        // The seed gives the logged-in user three cards, so the list must reach three before the
        // bind starts.
        waitFor(() -> cards.getAdapter().getItemCount() == 3);

        // The header's right button opens the card-number check that bind expects.
        click(list, R.id.head_right_button);
        Intent back = bind(list, "6222 0212 3456 7890");
        assertEquals(MyBankCardListActivity.class.getName(), back.getComponent().getClassName());
        // The server must store the card number without its spaces and the phone number without
        // its trailing space.
        assertEquals("13800000001", server.store.find("cards", "cardNumber", "6222021234567890").getString("phone"));
        // The returned intent goes to the list already open, which then reloads and must reach
        // four rows.
        controller.newIntent(back);
        waitFor(() -> cards.getAdapter().getItemCount() == 4);
        // the new card became the default one; the first card is made the default again
        assertEquals(list.getString(R.string.default_card), defaultText(cards, 2));
        row(cards, 0).findViewById(R.id.item_bank_card_default).performClick();
        // Row 2 turning back to set_default shows the change went through. Only then is row 0
        // checked to be the default.
        waitFor(() -> defaultText(cards, 2).equals(list.getString(R.string.set_default)));
        assertEquals(list.getString(R.string.default_card), defaultText(cards, 0));

        // Unbinding row 2 asks for confirmation in a dialog. The list must drop back to three rows
        // once it is confirmed.
        row(cards, 2).findViewById(R.id.item_bank_card_relieve).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.my_dialog_ok).performClick();
        waitFor(() -> cards.getAdapter().getItemCount() == 3);
        assertEquals(2, server.store.all("cards", "userId", "u1").size());
    }

    @Test
    public void aCardBoundFromTheOrderPaymentIsOfferedThere() throws Exception {
        login();
        // With every stored card removed, the payment screen has no card to offer and labels its
        // change button add_bank_card, which the wait below relies on.
        server.store.list("cards").clear();
        String orderNo = PayOrderTest.placeOrder();
        ActivityController<PayOrderActivity> controller = Robolectric.buildActivity(PayOrderActivity.class,
                new Intent().putExtra("id", orderNo)).setup();
        PayOrderActivity pay = controller.get();
        waitFor(() -> text(pay, R.id.activity_pay_order_change).equals(pay.getString(R.string.add_bank_card)));

        click(pay, R.id.activity_pay_order_change);
        Intent back = bind(pay, "6222021234567890");
        assertEquals(PayOrderActivity.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back);
        // The card info is matched only on the number's last four digits.
        waitFor(() -> text(pay, R.id.activity_pay_order_card_info).contains("7890"));
    }
}
