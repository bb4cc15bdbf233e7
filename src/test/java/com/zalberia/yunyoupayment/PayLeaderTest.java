/*
 * Pays the tour leader in three ways and checks what the server's store records: from the leader's
 * notice screen through the bound-card screen, from My Leader, and on the card-entry pay screen.
 * Where an amount is tried first, an empty or too small one is refused with a toast, and a valid
 * amount is then paid through the password dialog. Transactions are looked up by their remarks
 * text.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.http.response.InitLeaderPayResponse;
import com.zalberia.yunyoupayment.activity.LeaderMessageActivity;
import com.zalberia.yunyoupayment.activity.MyLeaderActivity;
import com.zalberia.yunyoupayment.activity.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying the tour leader: from the leader's notices, and on the old layer's screens. */
public class PayLeaderTest extends AppTest {
    @Test
    public void theTourLeaderIsPaidFromTheDefaultCard() throws Exception {
        login();
        // The group info is awaited first, so the leader notice screen opens with the tour group
        // already known to the app.
        waitFor(() -> app().hasGroupInfo());
        LeaderMessageActivity leader = start(LeaderMessageActivity.class, new Intent());
        click(leader, R.id.activity_leader_message_payHim_button);
        PayHadBindActivity pay = next(leader, PayHadBindActivity.class);
        // The default card's tail 6587 appearing shows that the card has loaded.
        waitFor(() -> text(pay, R.id.activity_pay_had_bind_card_info).contains("6587"));

        click(pay, R.id.activity_pay_had_bind_pay_button);
        assertEquals(pay.getString(R.string.please_input_pay_money), ShadowToast.getTextOfLatestToast());
        type(pay, R.id.activity_pay_had_bind_money, "50.5");
        type(pay, R.id.activity_pay_had_bind_remarks, "Boat trip");
        click(pay, R.id.activity_pay_had_bind_pay_button);
        // payWith types the password and returns the result dialog's message, after which this
        // screen is finishing.
        assertEquals(pay.getString(R.string.transfer_success_please_to_bill_activity), PayOrderTest.payWith("123456"));
        assertTrue(pay.isFinishing());

        JSONObject deal = server.store.find("transactions", "remarks", "Boat trip");
        assertEquals("Chen Jun", deal.getString("trader"));
        // The typed 50.5 is stored with two decimals as 50.50, in CNY, to the leader Chen Jun.
        assertEquals("50.50", deal.getString("money"));
        assertEquals("CNY", deal.getString("currency"));
    }

    @Test
    public void myLeaderShowsTheLeaderAndPaysWithTheDefaultCard() throws Exception {
        login();
        MyLeaderActivity leader = start(MyLeaderActivity.class, new Intent());
        // The name loads after the screen opens, so the wait is for any text before the exact name
        // is checked.
        waitFor(() -> text(leader, R.id.activity_my_leader_name).length() > 0);
        assertEquals("Chen Jun", text(leader, R.id.activity_my_leader_name));
        click(leader, R.id.activity_my_leader_pay);
        // the seeded traveller has a default card: the payment goes to the bound-card screen
        assertEquals("L1", opened(leader, PayHadBindActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void payActivityPaysTheLeaderWithACard() throws Exception {
        login();
        InitLeaderPayResponse bean = new InitLeaderPayResponse();
        bean.setLeaderId("L1");
        bean.setLeaderName("Chen Jun");
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("bean", bean));
        EditText card = (EditText) pay.findViewById(R.id.activity_pay_card_number_et);
        // The card number is typed and focus then moves to the name field; the test waits for the
        // bank name to fill in before it types the other fields.
        card.setText("6216610200016587");
        card.requestFocus();
        pay.findViewById(R.id.activity_pay_card_master_name).requestFocus();
        waitFor(() -> text(pay, R.id.activity_pay_bank_name).length() > 0);
        type(pay, R.id.activity_pay_card_master_name, "Li Wei");
        type(pay, R.id.activity_pay_phone_number, "13800000001");
        type(pay, R.id.activity_pay_id_number, "E12345678");
        type(pay, R.id.activity_pay_remark, "Boat trip");
        type(pay, R.id.activity_pay_money, "9");
        // All three agreement boxes are ticked, so only the amount can stop the payment.
        for (int id : new int[]{R.id.activity_pay_accept_zalberia, R.id.activity_pay_accept_unionpay, R.id.activity_pay_accept_binding}) {
            ((CheckBox) pay.findViewById(id)).setChecked(true);
        }
        click(pay, R.id.activity_pay_ok);
        // An amount of 9 is refused with the min_money toast; 20 goes through and is stored as
        // 20.00.
        assertEquals(pay.getString(R.string.min_money), ShadowToast.getTextOfLatestToast());

        type(pay, R.id.activity_pay_money, "20");
        click(pay, R.id.activity_pay_ok);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_password_edit)).setText("123456");
        // Here the password dialog alone is enough: the screen finishes with a toast instead of a
        // result dialog.
        waitFor(pay::isFinishing);
        assertEquals(pay.getString(R.string.transfer_success), ShadowToast.getTextOfLatestToast());
        assertEquals("20.00", server.store.find("transactions", "remarks", "Boat trip").getString("money"));
    }
}
