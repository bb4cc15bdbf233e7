package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.http.response.InitLeaderPayResponse;
import com.zalberia.yunyoupayment.activity.MyLeaderActivity;
import com.zalberia.yunyoupayment.activity.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old layer's payment to the tour leader. */
public class LeaderPayTest extends AppTest {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void myLeaderShowsTheLeaderAndPaysWithTheDefaultCard() throws Exception {
        login();
        MyLeaderActivity leader = start(MyLeaderActivity.class, new Intent());
        waitFor(() -> text(leader, R.id.activity_my_leader_name).length() > 0);
        assertEquals("Chen Jun", text(leader, R.id.activity_my_leader_name));
        click(leader, R.id.activity_my_leader_pay);
        waitFor(() -> shadowOf(leader).peekNextStartedActivity() != null);
        // the seeded traveller has a default card: the payment goes to the bound-card screen
        assertEquals("L1", next(leader, PayHadBindActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void payActivityPaysTheLeaderWithACard() throws Exception {
        login();
        InitLeaderPayResponse bean = new InitLeaderPayResponse();
        bean.setLeaderId("L1");
        bean.setLeaderName("Chen Jun");
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("bean", bean));
        EditText card = (EditText) pay.findViewById(R.id.activity_pay_card_number_et);
        card.setText("6216610200016587");
        card.requestFocus();
        pay.findViewById(R.id.activity_pay_card_master_name).requestFocus();
        waitFor(() -> text(pay, R.id.activity_pay_bank_name).length() > 0);
        type(pay, R.id.activity_pay_card_master_name, "Li Wei");
        type(pay, R.id.activity_pay_phone_number, "13800000001");
        type(pay, R.id.activity_pay_id_number, "E12345678");
        type(pay, R.id.activity_pay_remark, "Boat trip");
        type(pay, R.id.activity_pay_money, "9");
        for (int id : new int[]{R.id.activity_pay_accept_zalberia, R.id.activity_pay_accept_unionpay, R.id.activity_pay_accept_binding}) {
            ((CheckBox) pay.findViewById(id)).setChecked(true);
        }
        click(pay, R.id.activity_pay_ok);
        assertEquals(pay.getString(R.string.min_money), ShadowToast.getTextOfLatestToast());

        type(pay, R.id.activity_pay_money, "20");
        click(pay, R.id.activity_pay_ok);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_password_edit)).setText("123456");
        waitFor(pay::isFinishing);
        assertEquals(pay.getString(R.string.transfer_success), ShadowToast.getTextOfLatestToast());
        JSONObject paid = server.store.find("transactions", "remarks", "Boat trip");
        assertEquals("20.00", paid.getString("money"));
        server.store.list("transactions").remove(paid);
    }
}
