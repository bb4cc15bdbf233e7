package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.activity.ProvingBankCardActivity;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.yunyoupayment.activity.MyBankCardActivity;
import com.zalberia.yunyoupayment.activity.PayOrderHadBindActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The old layer's card list: make a card the default, remove it, add one; the order payment's card row. */
public class MyBankCardTest extends AppTest {

    private static View row(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void cardsAreListedMadeDefaultRemovedAndAdded() throws Exception {
        login();
        MyBankCardActivity cards = start(MyBankCardActivity.class, new Intent());
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.activity_my_bank_card_recycle);
        // two cards and the blank row that ends the list
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        TextView second = (TextView) row(list, 1, R.id.item_bank_card_default);
        assertEquals(cards.getString(R.string.set_default), second.getText().toString());
        second.performClick();
        waitFor(() -> cards.getString(R.string.default_card).equals(
                ((TextView) row(list, 1, R.id.item_bank_card_default)).getText().toString()));
        assertEquals(cards.getString(R.string.set_default), ((TextView) row(list, 0, R.id.item_bank_card_default)).getText().toString());

        JSONObject removed = server.store.find("cards", "cardId", "card2");
        row(list, 1, R.id.item_bank_card_relieve).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // the first card is the default again; the removed one comes back for the other tests
        assertEquals(1, server.store.find("cards", "cardId", "card1").getIntValue("defaultCard"));
        server.store.list("cards").add(removed.fluentPut("defaultCard", 0));

        click(cards, R.id.head_right);
        next(cards, ProvingBankCardActivity.class);
    }

    @Test
    public void payOrderHadBindOpensTheCardListAndTheAgreement() {
        PayOrderHadBindActivity pay = start(PayOrderHadBindActivity.class, new Intent());
        click(pay, R.id.activity_pay_order_had_bind_more_bank);
        next(pay, MyBankCardActivity.class);
        click(pay, R.id.activity_pay_order_had_bind_ayunupay_deal);
        assertEquals(WebViewActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
