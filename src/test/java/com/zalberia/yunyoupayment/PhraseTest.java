/*
 * Walks the older phrase book screens with data from the server: the simple translation menu, the
 * language list, a language's scenes and a scene's phrases. Each list test taps or reads rows once
 * they have loaded and checks the extras passed to the next screen.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalberia.http.bean.LanguageListBean;
import com.zalberia.yunyoupayment.activity.LanguageSceneActivity;
import com.zalberia.yunyoupayment.activity.PhraseActivity;
import com.zalberia.yunyoupayment.activity.SimpleTranslationActivity;
import com.zalberia.yunyoupayment.activity.TranslationActivity;
import com.zalberia.yunyoupayment.activity.UsefulPhraseListActivity;

import org.junit.Test;

/** The old layer's phrase book: languages, their scenes, a scene's phrases. */
public class PhraseTest extends AppTest {

    /** Taps the first row of the list once it has loaded. */
    private static void tapFirstRow(RecyclerView list) throws Exception {
        // Rows arrive after a request, so the tap waits for at least one item.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        row(list, 0).performClick();
    }

    @Test
    public void simpleTranslationOffersPhrasesAndTranslation() {
        SimpleTranslationActivity simple = start(SimpleTranslationActivity.class, new Intent());
        click(simple, R.id.activity_simple_translate_phrase);
        next(simple, PhraseActivity.class);
        // The simple translation screen stays open after the first tap, so its second button can
        // still be clicked.
        click(simple, R.id.activity_simple_translate_translate);
        next(simple, TranslationActivity.class);
    }

    @Test
    public void phrasesAreOfferedInTheLanguagesOfTheTour() throws Exception {
        PhraseActivity phrase = start(PhraseActivity.class, new Intent());
        tapFirstRow((RecyclerView) phrase.findViewById(R.id.activity_phrase_recycle_view));
        // The tapped row's language reaches the scene screen as a serialized bean in the bean
        // extra.
        LanguageListBean language = (LanguageListBean) shadowOf(phrase).getNextStartedActivity().getSerializableExtra("bean");
        assertEquals("French", language.getName());
    }

    @Test
    public void aLanguageHasItsScenes() throws Exception {
        LanguageListBean italian = new LanguageListBean();
        italian.setLanguageId("it");
        italian.setName("Italian");
        LanguageSceneActivity scenes = start(LanguageSceneActivity.class, new Intent().putExtra("bean", italian));
        tapFirstRow((RecyclerView) scenes.findViewById(R.id.activity_language_scene_recycler));
        // The first scene passes its id, it-shop, and the language name from the bean on to the
        // phrase list.
        Intent phrases = shadowOf(scenes).getNextStartedActivity();
        assertEquals("it-shop", phrases.getStringExtra("id"));
        assertEquals("Italian", phrases.getStringExtra("name"));
    }

    @Test
    public void aSceneListsItsPhrasesInTheLanguage() throws Exception {
        UsefulPhraseListActivity list = start(UsefulPhraseListActivity.class,
                new Intent().putExtra("name", "French").putExtra("id", "fra-way"));
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.activity_useful_phrase_list);
        // More than one row must load before row 1, the second phrase, is read.
        waitFor(() -> recycler.getAdapter().getItemCount() > 1);
        TextView second = (TextView) row(recycler, 1).findViewById(android.R.id.text2);
        // The secondary text starts with the language name given in the name extra.
        assertEquals("French: ou", second.getText().toString());
    }
}
