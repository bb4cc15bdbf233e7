/*
 * Logs in and opens the comments of one article, passing its id and title. It checks the title and
 * waits for the existing comments to load. It then expects an empty comment to be refused with a
 * toast, and a typed one to appear at the top of the list under the logged-in user's name.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.activity.CommentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The comments on an article: listed, and one added. */
public class CommentTest extends AppTest {

    @Test
    public void commentsAreListedAndOneIsAdded() throws Exception {
        login();
        CommentActivity comments = start(CommentActivity.class,
                new Intent().putExtra("id", "a1").putExtra("title", "Eiffel Tower"));
        assertEquals("Eiffel Tower", text(comments, R.id.activity_comment_title));
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.activity_comment_recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The count is taken after the first load, so the wait below looks for exactly one more
        // row.
        int before = list.getAdapter().getItemCount();
        click(comments, R.id.activity_comment_commit);
        assertEquals(comments.getString(R.string.please_input_comment), ShadowToast.getTextOfLatestToast());

        type(comments, R.id.activity_comment_input, "Lovely at night");
        click(comments, R.id.activity_comment_commit);
        waitFor(() -> list.getAdapter().getItemCount() == before + 1);
        // Row 0 is read because the new comment is expected first in the list.
        View newest = row(list, 0);
        assertEquals("Lovely at night", ((TextView) newest.findViewById(R.id.item_comment_content)).getText().toString());
        assertEquals("Li Wei", ((TextView) newest.findViewById(R.id.item_comment_name)).getText().toString());
    }
}
