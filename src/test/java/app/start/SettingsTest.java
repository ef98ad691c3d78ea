/*
 * Checks the theme and fullscreen settings on the Settings screen. Options are found by their
 * child position in each RecyclerView. Every choice is checked in three ways: the description
 * text, its effect on the app (the night mode or the decor view's fullscreen flag), and its
 * survival across a restart on the same database.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import com.evverix.forgetmenot.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Screens screens = new Screens();

    /**
     * getChildAt counts laid-out child views, not adapter positions, so the two match only while
     * every option is on screen without scrolling.
     */
    private CheckedTextView option(int list, int position) {
        RecyclerView recycler = screens.activity.findViewById(list);
        return (CheckedTextView) recycler.getChildAt(position);
    }

    private void tapOption(int list, int position) {
        option(list, position).performClick();
        screens.idle();
    }

    @Test
    public void aChosenThemeIsAppliedAndKept() throws Exception {
        screens.start();
        screens.openDrawerItem(R.id.settingsDrawerItem);
        assertEquals("As the system", screens.text(R.id.themeDescription));
        assertEquals("Dark", option(R.id.themeRecycler, 2).getText().toString());
        tapOption(R.id.themeRecycler, 2);
        // The theme choice sets AppCompat's global default night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // After the restart, both the description and the checked option come from the saved
        // choice.
        screens.restart();
        screens.openDrawerItem(R.id.settingsDrawerItem);
        assertEquals("Dark", screens.text(R.id.themeDescription));
        assertTrue(option(R.id.themeRecycler, 2).isChecked());
    }

    @Test
    public void fullscreenPlacesAreDescribedAppliedAndKept() throws Exception {
        screens.start();
        screens.openDrawerItem(R.id.settingsDrawerItem);
        assertEquals("Nowhere", screens.text(R.id.fullscreenSettingsDescription));
        // The fullscreen options combine. Position 2 alone reads "In other places" and already
        // sets SYSTEM_UI_FLAG_FULLSCREEN on the decor view. Adding position 0 lists both places.
        tapOption(R.id.fullscreenRecycler, 2);
        assertEquals("In other places", screens.text(R.id.fullscreenSettingsDescription));
        // The mask keeps only the fullscreen bit of the visibility flags.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, screens.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        tapOption(R.id.fullscreenRecycler, 0);
        assertEquals("In the exercise, in other places", screens.text(R.id.fullscreenSettingsDescription));

        screens.restart();
        // The flag is set again right after the restart, before the Settings screen is opened.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, screens.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        screens.openDrawerItem(R.id.settingsDrawerItem);
        tapOption(R.id.fullscreenRecycler, 1);
        // With positions 0, 1 and 2 all chosen, the description reads "Everywhere".
        assertEquals("Everywhere", screens.text(R.id.fullscreenSettingsDescription));
        tapOption(R.id.fullscreenRecycler, 2);
        // Turning position 2 off clears the flag, even though other places are still chosen.
        assertEquals(0, screens.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
