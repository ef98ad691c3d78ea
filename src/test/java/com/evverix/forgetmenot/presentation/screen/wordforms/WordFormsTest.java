/*
 * Checks the word forms screen for a verb, an adjective, a noun and an unknown word. It is reached
 * two ways: open goes through search and the word detail and taps the detail's first section,
 * while openWord navigates straight to the screen with a "word" argument. Each test starts from
 * startWithDecks in the @Before method. Each section the tests read is a group whose child 0 is a
 * header and child 1 its body; the verb test shows that tapping the header shows or hides the
 * body.
 */
package com.evverix.forgetmenot.presentation.screen.wordforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import com.evverix.forgetmenot.presentation.screen.worddetail.WordDetailTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordFormsTest {
    private final Screens screens = new Screens();

    @Before
    public void start() {
        screens.startWithDecks();
    }

    /** Opens the word forms of the word detail's first section, for the card holding [text]. */
    private ViewGroup open(String text) throws Exception {
        // The count of 1 means the detail for the searched card must hold exactly one section
        // before its first one is tapped.
        WordDetailTest.open(screens, text, 1).getChildAt(0).performClick();
        screens.idle();
        return screens.activity.findViewById(R.id.container);
    }

    private static String text(ViewGroup group, int index) {
        return ((TextView) group.getChildAt(index)).getText().toString();
    }

    @Test
    public void aVerbsTablesOpenAndCloseByTheirHeaders() throws Exception {
        ViewGroup sections = open("run");
        // For a verb, indicative sits at section 0, imperative at 3 and the other forms at 4.
        assertEquals(5, sections.getChildCount());
        ViewGroup indicative = (ViewGroup) sections.getChildAt(0);
        ViewGroup tenses = (ViewGroup) indicative.getChildAt(1);
        assertEquals("Indicative", text(indicative, 0));
        // The verb's tables start closed; only the header tap below shows them.
        assertFalse(tenses.isShown());
        indicative.getChildAt(0).performClick();
        assertTrue(tenses.isShown());
        assertEquals("Present", text(tenses, 0));
        assertEquals("yo  corro", text(tenses, 1));
        // In the tenses body, child 0 is the tense name and children 1 to 6 are the six persons,
        // so index 6 is the last person.
        assertEquals("ellos/ellas/ustedes  corren", text(tenses, 6));
        // The imperative body is read without opening its header; the text is there even while
        // hidden.
        ViewGroup imperative = (ViewGroup) ((ViewGroup) sections.getChildAt(3)).getChildAt(1);
        assertEquals("ustedes  corran", text(imperative, 5));
        ViewGroup other = (ViewGroup) sections.getChildAt(4);
        other.getChildAt(0).performClick();
        assertEquals("Gerund  corriendo", text((ViewGroup) other.getChildAt(1), 1));
        // A second tap on the same header hides the body again.
        other.getChildAt(0).performClick();
        assertFalse(other.getChildAt(1).isShown());
        screens.tap(R.id.backButton);
        // The back button returns to the word detail, which still shows the card's answer.
        assertEquals("correr", screens.text(R.id.wordAnswer));
    }

    @Test
    public void anAdjectiveShowsItsFourForms() throws Exception {
        ViewGroup section = (ViewGroup) open("rojo").getChildAt(0);
        assertEquals("Adjective forms", text(section, 0));
        // The four adjective forms share one text view, one labelled form per line.
        assertEquals("阳性 rojo\n阴性 roja\n阳性复数 rojos\n阴性复数 rojas", text(section, 1));
    }

    /** Opens the word forms screen on [word] directly. */
    private ViewGroup openWord(String word) {
        Bundle args = new Bundle();
        args.putString("word", word);
        NavHostFragment host = (NavHostFragment) screens.activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
        // Navigating with the argument skips search and the word detail, so any word can be
        // opened, even one no card holds.
        host.getNavController().navigate(R.id.wordFormsFragment, args);
        screens.idle();
        return screens.activity.findViewById(R.id.container);
    }

    @Test
    public void aNounShowsItsPluralWithNoLabel() {
        ViewGroup section = (ViewGroup) openWord("gato").getChildAt(0);
        assertEquals("gatos", text(section, 1));
    }

    @Test
    public void anUnknownWordShowsTheEmptyText() {
        // With no forms, the container's only checked child, at index 0, is the empty message
        // rather than a section group.
        assertEquals("No forms known for this word", text(openWord("xyz"), 0));
    }
}
