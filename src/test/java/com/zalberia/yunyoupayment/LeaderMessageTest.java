/*
 * Opens the leader's notice screen from the Home tab and checks that one notice of each kind in
 * the fixture list shows. It then clicks the sign button of the notice that offers it and waits
 * for that row's label to change.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LeaderMessageActivity;

import org.junit.Test;

public class LeaderMessageTest extends AppTest {

    @Test
    public void theLeadersNoticesOfEachTypeShowAndASetIsSignedUpTo() throws Exception {
        HomeActivity home = login();
        // The message link is clicked only once app() reports group info.
        waitFor(() -> app().hasGroupInfo());
        click(home, R.id.fragment_home_message_textView);
        LeaderMessageActivity messages = next(home, LeaderMessageActivity.class);
        assertEquals("Chen Jun", text(messages, R.id.activity_leader_message_leaderName_textView));
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.activity_leader_message_recyclerView);
        // More than one item must be loaded before the notices are checked; each failed check
        // names the missing text.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        for (String notice : new String[]{"We meet in the hotel lobby at 8:30 tomorrow morning.", "Galeries Boulevard",
                "Silk Scarf", "Eiffel Tower", "How to use the Paris museum pass", "Maison Lumiere",
                "Trocadero public toilet", "Louvre and Arc de Triomphe tickets", "Le Petit Bistro"}) {
            assertTrue(notice, shows(list, notice));
        }
        String sign = messages.getString(R.string.sign);
        Button signUp = (Button) row(list, sign).findViewById(R.id.item_leader_message_aggregate_button);
        signUp.performClick();
        // Success needs both conditions: the signed-in label appears and no row still shows the
        // sign label.
        waitFor(() -> shows(list, messages.getString(R.string.signedIn)) && !shows(list, sign));
    }
}
