package com.zalberia.yunyoupayment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds what a screen shows (a text anywhere in a view tree, or in any row of a list) and what it opens. */
final class Views {
    private Views() {
    }

    /** The activity the given one starts once the server has answered, created and shown. */
    static <T extends Activity> T opened(Activity from, Class<T> type) throws Exception {
        AppTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTest.next(from, type);
    }

    /** Whether the view or one below it shows the text; a list is scrolled through all its rows. */
    static boolean shows(View view, String text) {
        if (view instanceof RecyclerView) {
            return row((RecyclerView) view, text) != null;
        }
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the list that shows the text, scrolled into view, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (shows(list.getChildAt(c), text)) {
                    return list.getChildAt(c);
                }
            }
        }
        return null;
    }
}
