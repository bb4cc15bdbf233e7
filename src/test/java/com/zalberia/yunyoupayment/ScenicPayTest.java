/*
 * Pays for attraction tickets from the message list. The test opens the first message of type
 * BUY_ATTRACTIONS, and the pay screen loads the card and a unit price of 32.00. Paying with no
 * count is refused. A count of 2 doubles the sum, and paying with the pay password finishes the
 * screen. The server's last transaction and the attraction group ag1 are then checked.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.yunyoupayment.activity.MessageListActivity;
import com.zalberia.yunyoupayment.activity.ScenicPayActivity;
import com.zalberia.yunyoupayment.adapter.bean.MessageBean;
import com.zalberia.yunyoupayment.enums.ArticleType;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ScenicPayTest extends AppTest {
    @Test
    public void ticketsForTwoArePaidFromTheTicketMessage() throws Exception {
        login();
        MessageListActivity messages = start(MessageListActivity.class, new Intent());
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.activity_message_list_recyclerView);
        // The load-more adapter is unwrapped to reach the plain adapter's data list, and the wait
        // polls this same list until messages arrive.
        List<?> data = ((BaseRecyclerAdapter) ((LoadMoreAdapter<?>) list.getAdapter()).getWrappedAdapter()).getData();
        waitFor(() -> !data.isEmpty());
        // tickets ends as the index of the first message of type BUY_ATTRACTIONS, so the loaded
        // data must contain one.
        int tickets = 0;
        while (((MessageBean) data.get(tickets)).getType() != ArticleType.BUY_ATTRACTIONS) {
            tickets++;
        }
        row(list, tickets).performClick();
        ScenicPayActivity pay = next(messages, ScenicPayActivity.class);
        // Both the card ending 6587 and the unit price 32.00 load after the screen opens, so one
        // wait covers both.
        waitFor(() -> text(pay, R.id.activity_scenic_pay_card_info).contains("6587")
                && text(pay, R.id.activity_scenic_pay_money).equals("32.00"));
        assertEquals("Louvre and Arc de Triomphe tickets", text(pay, R.id.activity_scenic_pay_project_name));

        click(pay, R.id.activity_scenic_pay_button);
        // A press with no count typed is refused with the join_number toast.
        assertEquals(pay.getString(R.string.join_number), ShadowToast.getTextOfLatestToast());
        type(pay, R.id.activity_scenic_pay_number, "2");
        // Typing the count updates the sum at once: 2 × 32.00 = 64.00.
        assertEquals("64.00", text(pay, R.id.activity_scenic_pay_sub_money));
        click(pay, R.id.activity_scenic_pay_button);
        // The pay password 123456 is entered through PayOrderTest's helper, whose returned text
        // must be the transfer_success_pay_order message.
        assertEquals(pay.getString(R.string.transfer_success_pay_order), PayOrderTest.payWith("123456"));
        assertTrue(pay.isFinishing());

        // The newest transaction is the last one in the store list, and it must name the tickets
        // as trader with 64.00.
        List<Object> deals = server.store.list("transactions");
        JSONObject deal = (JSONObject) deals.get(deals.size() - 1);
        assertEquals("Louvre and Arc de Triomphe tickets", deal.getString("trader"));
        assertEquals("64.00", deal.getString("money"));
        assertEquals("5", server.store.find("attractionGroups", "attractionsGroupId", "ag1").getString("payNum"));
    }
}
