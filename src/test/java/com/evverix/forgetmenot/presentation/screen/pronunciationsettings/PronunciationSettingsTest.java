/*
 * Tests the pronunciation settings screen, with Spanish marked available on the shadow
 * text-to-speech. It waits for the status texts and fires the engine's init so the Spanish voice
 * reads as available. It then taps the test button to hear "hola" in the Spanish locale, and
 * checks that turning the offline switch off is kept across a restart.
 */
package com.evverix.forgetmenot.presentation.screen.pronunciationsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.speech.tts.TextToSpeech;
import android.widget.Switch;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class PronunciationSettingsTest {
    private final Screens screens = new Screens();

    private void open() {
        screens.openDrawerItem(R.id.settingsDrawerItem);
        screens.tap(R.id.pronunciationSettingsButton);
    }

    private Switch offlineSwitch() {
        return screens.activity.findViewById(R.id.offlinePronunciationSwitch);
    }

    @Test
    public void theScreenTellsTheSpeechStatusTestsItAndKeepsTheOfflineSwitch() throws Exception {
        // Spanish is registered before the app starts, ahead of any language check on the speech
        // engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        screens.start();
        open();
        screens.waitFor(() -> screens.text(R.id.offlineLibraryStatusTextView).equals("Offline library: missing"));
        assertEquals("System speech engine: unknown\nSpanish voice: unknown", screens.text(R.id.systemTtsStatusTextView));
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Before init the voice status reads unknown. Firing SUCCESS lets the screen query the
        // language and report it as available.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        screens.idle();
        assertEquals("System speech engine: unknown\nSpanish voice: available", screens.text(R.id.systemTtsStatusTextView));
        screens.tap(R.id.testPronunciationButton);
        assertEquals("hola", tts.getLastSpokenText());
        assertEquals(new Locale("es"), tts.getCurrentLanguage());

        // The offline switch starts on. One click turns it off, and after the restart it reads
        // off.
        assertTrue(offlineSwitch().isChecked());
        offlineSwitch().performClick();
        screens.restart();
        open();
        assertFalse(offlineSwitch().isChecked());
        screens.tap(R.id.backButton);
        assertTrue(screens.isShown(R.id.pronunciationSettingsButton));
    }
}
