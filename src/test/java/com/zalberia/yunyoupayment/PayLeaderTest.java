package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.yunyoupayment.activity.LeaderMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayLeaderTest extends AppTest {
    @Test
    public void theTourLeaderIsPaidFromTheDefaultCard() throws Exception {
        login();
        waitFor(() -> app().hasGroupInfo());
        LeaderMessageActivity leader = start(LeaderMessageActivity.class, new Intent());
        click(leader, R.id.activity_leader_message_payHim_button);
        PayHadBindActivity pay = next(leader, PayHadBindActivity.class);
        waitFor(() -> text(pay, R.id.activity_pay_had_bind_card_info).contains("6587"));

        click(pay, R.id.activity_pay_had_bind_pay_button);
        assertEquals(pay.getString(R.string.please_input_pay_money), ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.activity_pay_had_bind_money)).setText("50.5");
        ((EditText) pay.findViewById(R.id.activity_pay_had_bind_remarks)).setText("Boat trip");
        click(pay, R.id.activity_pay_had_bind_pay_button);
        assertEquals(pay.getString(R.string.transfer_success_please_to_bill_activity), PayOrderTest.payWith("123456"));
        assertTrue(pay.isFinishing());

        JSONObject deal = server.store.find("transactions", "remarks", "Boat trip");
        assertEquals("Chen Jun", deal.getString("trader"));
        assertEquals("50.50", deal.getString("money"));
        assertEquals("CNY", deal.getString("currency"));
    }
}
