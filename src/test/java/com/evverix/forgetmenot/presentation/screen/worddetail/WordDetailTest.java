/*
 * Drives the app under Robolectric from search to the word detail and on to word forms, checking
 * what each screen shows. The static open helper types a query, waits for exactly one search
 * result, taps it and waits for the detail's section container to fill. WordFormsTest reuses that
 * helper, so its steps and waits are shared with the word forms tests.
 */
package com.evverix.forgetmenot.presentation.screen.worddetail;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordDetailTest {
    private final Screens screens = new Screens();

    /** Finds the one card holding [text] and taps it; waits for the word detail's [count] sections. */
    public static ViewGroup open(Screens screens, String text, int count) throws Exception {
        screens.tap(R.id.searchButton);
        ((EditText) screens.activity.findViewById(R.id.searchEditText)).setText(text);
        RecyclerView results = screens.activity.findViewById(R.id.searchRecycler);
        // The wait needs exactly one result, so a query that matches several cards or none never
        // meets this condition.
        screens.waitFor(() -> results.getAdapter().getItemCount() == 1);
        // Settles the screen first so the result has a laid-out view holder; before layout,
        // position 0 can have none to click.
        screens.idle();
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        screens.idle();
        ViewGroup sections = screens.activity.findViewById(R.id.container);
        // The count is the caller's expected number of sections, so the returned container is
        // already filled when it is read.
        screens.waitFor(() -> sections.getChildCount() == count);
        return sections;
    }

    @Test
    public void theCardsKnownWordsShowTheirFormsAndOpenTheWordFormsScreen() throws Exception {
        screens.startWithDecks();
        // "quickly" must match only one card, and its detail holds one section.
        ViewGroup sections = open(screens, "quickly", 1);
        assertEquals("to (quickly) run", screens.text(R.id.wordQuestion));
        assertEquals("correr", screens.text(R.id.wordAnswer));
        ViewGroup section = (ViewGroup) sections.getChildAt(0);
        // A section lists the known form at child 0 and another form at child 1.
        assertEquals("correr", ((TextView) section.getChildAt(0)).getText().toString());
        assertEquals("corro", ((TextView) section.getChildAt(1)).getText().toString());
        section.performClick();
        screens.idle();
        assertEquals("correr", screens.text(R.id.titleTextView));
        // The first back leaves word forms for the word detail, and the second returns to search,
        // where the query typed earlier is still in the field.
        screens.activity.onBackPressed();
        screens.idle();
        screens.activity.onBackPressed();
        screens.idle();
        assertEquals("quickly", ((EditText) screens.activity.findViewById(R.id.searchEditText)).getText().toString());
    }
}
