/*
 * Opens the translator from the My tab and picks the source and target languages from their popup
 * lists. It then checks that the typed text comes back translated by the server.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.TranslationActivity;

import org.junit.Test;

public class TranslationTest extends AppTest {

    /** Opens the language list of the anchor and picks its row. */
    private static void choose(TranslationActivity translation, int anchor, int row) throws Exception {
        click(translation, anchor);
        // The list lives in the latest popup the app showed, so the click above must have opened
        // it.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.item_list_pop_layout_list);
        // The rows fill in after the popup opens; waiting for more than row children keeps
        // getChildAt(row) from being null.
        waitFor(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
    }

    @Test
    public void theTextIsTranslatedIntoTheChosenLanguage() throws Exception {
        HomeActivity home = MyTest.myTab();
        click(home, R.id.fragment_my_translate_textView);
        TranslationActivity translation = next(home, TranslationActivity.class);
        assertEquals("Chinese", text(translation, R.id.activity_translate_from));
        choose(translation, R.id.activity_translate_from, 1);
        choose(translation, R.id.activity_translate_to, 4);
        assertEquals("English", text(translation, R.id.activity_translate_from));
        assertEquals("Spanish", text(translation, R.id.activity_translate_to));
        type(translation, R.id.activity_translate_from_text, "thank you");
        // The head's right button sends the text for translation.
        click(translation, R.id.head_right);
        waitFor(() -> "gracias".equals(text(translation, R.id.activity_translate_to_text)));
    }
}
