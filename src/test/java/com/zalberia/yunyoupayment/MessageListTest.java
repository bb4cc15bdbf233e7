/*
 * Runs the message list, reached from the My tab, against the test server's message store. Opening
 * a message marks it read, a button marks all of them read, and each row starts a screen that
 * matches its kind. A long press and delete-all remove messages after a confirm dialog. Each step
 * is checked both on the list rows and in server.store.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.MessageListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class MessageListTest extends AppTest {

    /**
     * All stored messages of user u1 on the test server, compared with what the list shows.
     */
    private static List<JSONObject> stored() {
        return server.store.all("messages", "userId", "u1");
    }

    /**
     * A row counts as read when its status check box is checked; the row is a child index, so it
     * must already be laid out.
     */
    private static boolean read(RecyclerView list, int row) {
        return ((CheckBox) list.getChildAt(row).findViewById(R.id.item_message_status_checkBox)).isChecked();
    }

    /**
     * Presses the positive button of the latest alert dialog; both the single delete and
     * delete-all use it.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * The tall screen qualifier gives the list room to lay out all five rows as children, since
     * rows are read by child index.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void messagesOpenWhatTheyNameAndAreMarkedReadAndDeleted() throws Exception {
        HomeActivity home = MyTest.myTab();
        click(home, R.id.fragment_my_message_imageView);
        MessageListActivity messages = next(home, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.activity_message_list_recyclerView);
        // Waits until all five seeded messages are laid out.
        waitFor(() -> list.getChildCount() == 5);
        assertEquals("The silk scarf you looked at is back in stock.", ((android.widget.TextView) list.getChildAt(0)
                .findViewById(R.id.item_message_content_textView)).getText().toString());

        list.getChildAt(0).performClick();
        waitFor(() -> read(list, 0));
        // Opening the first message marks only m1 read in the store; m2 stays unread.
        assertEquals(1, server.store.find("messages", "messageId", "m1").getIntValue("read"));
        assertEquals(0, server.store.find("messages", "messageId", "m2").getIntValue("read"));
        click(messages, R.id.activity_message_list_allTagsRead_button);
        waitFor(() -> read(list, 1) && read(list, 4));
        // Mark-all is checked on two rows in the list and on every stored message.
        assertTrue(stored().stream().allMatch(m -> m.getIntValue("read") == 1));

        String[] opened = {"GoodsDetailsActivity", "ShopDetailsActivity", "ScenicPayActivity", "WebViewActivity",
                "WebViewActivity"};
        // Row i must start the screen named at opened[i], matched by class-name suffix.
        // getNextStartedActivity takes each intent off the queue, so every click is checked
        // against its own intent.
        for (int row = 0; row < 5; row++) {
            list.getChildAt(row).performClick();
            Intent started = shadowOf(messages).getNextStartedActivity();
            assertTrue(started.toString(), started.getComponent().getClassName().endsWith("." + opened[row]));
        }

        // A long press asks for confirmation before deleting one message; both the list and the
        // store must drop to four.
        list.getChildAt(0).performLongClick();
        confirm();
        waitFor(() -> list.getChildCount() == 4);
        assertEquals(4, stored().size());

        // Delete-all also goes through the confirm dialog and must empty both the list and the
        // store.
        click(messages, R.id.activity_message_list_deleteAll_button);
        confirm();
        waitFor(() -> list.getChildCount() == 0);
        assertEquals(0, stored().size());
    }
}
