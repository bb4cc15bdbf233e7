package com.zalberia.yunyoupayment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.annotation.Config;

/** The shopping jobs' screens, on a tall window so that whole lists are laid out. */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class ShoppingJobTest extends AppTest {

    /** The screen the activity started last, with the id it handed on: "ShopDetailsActivity s1". */
    static String opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        String screen = intent.getComponent().getClassName();
        return screen.substring(screen.lastIndexOf('.') + 1) + " " + intent.getStringExtra("id");
    }

    /** Hands the finished callee's result to the caller that started it for a result. */
    static void returnTo(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every shown text under the view, in layout order, joined by "|". */
    static String shown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Clicks the shown view, or its nearest clickable parent, whose text is the given one. */
    static void tap(Activity activity, String label) {
        tap(activity.getWindow().getDecorView(), label);
    }

    static void tap(View root, String label) {
        View view = find(root, label);
        if (view == null) {
            throw new AssertionError("nothing shows " + label + ": " + shown(root));
        }
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.CompoundButton)) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    static View row(View root, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(root, label);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
