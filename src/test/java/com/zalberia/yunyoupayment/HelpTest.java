/*
 * Checks the feedback, payment help and message screens. Empty feedback must be refused with a
 * toast, and typed feedback sent, which closes the screen. The help and message lists are checked
 * only on the first line of their first row, read by firstRow once each list holds more than one
 * item.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalberia.yunyoupayment.activity.FeedBackActivity;
import com.zalberia.yunyoupayment.activity.HelpActivity;
import com.zalberia.yunyoupayment.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The old layer's feedback, payment help and message screens. */
public class HelpTest extends AppTest {

    /** The first line of the first row, once the list has loaded. */
    static String firstRow(Activity activity, int recyclerId) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The row's text1 view holds the line being compared.
        return ((TextView) row(list, 0).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void feedbackIsSent() throws Exception {
        login();
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
        click(feedback, R.id.activity_feedback_commit);
        assertEquals(feedback.getString(R.string.input_error), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.activity_feedback_context_et, "The map of the Louvre would help.");
        click(feedback, R.id.activity_feedback_commit);
        waitFor(feedback::isFinishing);
        // The success toast is checked after the screen finishes, since it is the latest toast
        // shown.
        assertEquals(feedback.getString(R.string.sub_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpListsTheQuestions() throws Exception {
        // Help is opened without logging in.
        HelpActivity help = start(HelpActivity.class, new Intent());
        assertEquals("How do I pay my tour leader?", firstRow(help, R.id.activity_help_layout_recycler));
    }

    @Test
    public void messagesAreListedNewestFirst() throws Exception {
        login();
        MessageActivity messages = start(MessageActivity.class, new Intent());
        assertEquals("The silk scarf you looked at is back in stock.", firstRow(messages, R.id.activity_message_recycle));
    }
}
