/*
 * Tests the autoplay player. autoplay() opens a deck's options and chooses Autoplay, and the
 * player screen then starts PlayerService, which the test drives by hand through a
 * ServiceController by delivering each started intent as a command. tapPlay keeps the screen and
 * the service in step by passing on the intent that a Play or Pause tap starts. Speech runs once
 * the shadow TextToSpeech init listener is fired, and the spoken-text list then shows the order in
 * which card sides were read.
 */
package com.evverix.forgetmenot.presentation.screen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.cards.Fixture;
import app.client.android.flashcards.screen.decklist.DeckListFragment;
import app.collections.ReadOnlyList;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import com.evverix.forgetmenot.presentation.screen.player.service.PlayerService;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Screens screens = new Screens();

    @Before
    public void start() {
        screens.startWithDecks();
    }

    /** Opens the options of the deck in [row] and taps Autoplay. */
    private void autoplay(int row) {
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        rows.getChildAt(row).findViewById(R.id.thirdButton).performClick();
        screens.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.autoplayOption).performClick();
        screens.idle();
    }

    /** Taps Play or Pause, whose command the service gets. */
    private void tapPlay(ServiceController<PlayerService> service) {
        screens.tap(R.id.playButton);
        // Each tap starts the service again. The next started intent goes to the same controller
        // with a new start id, so the service receives the command.
        service.withIntent(shadowOf(screens.app).getNextStartedService()).startCommand(0, 2);
        screens.idle();
    }

    @Test
    public void theCardsAreSpokenInTurnByTheServiceAndTheCardBeingPlayedCanBeEdited() throws Exception {
        screens.openDrawerItem(R.id.settingsDrawerItem);
        ((RecyclerView) screens.activity.findViewById(R.id.fullscreenRecycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        screens.openDrawerItem(R.id.decksDrawerItem);
        autoplay(0);
        assertEquals("2 cards", screens.text(R.id.matchingCardsTextView));
        screens.tap(R.id.startButton);
        screens.waitFor(() -> screens.text(R.id.titleTextView).equals("Animals"));
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, screens.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        // The service is built from the intent the player started, then created and given start id
        // 1. After idle the button reads Pause because playback is running.
        ServiceController<PlayerService> service =
                Robolectric.buildService(PlayerService.class, shadowOf(screens.app).getNextStartedService()).create().startCommand(0, 1);
        screens.idle();
        assertEquals("Pause", screens.text(R.id.playButton));
        // The first tapPlay pauses playback so the current card can be edited. The notification
        // then shows the new question, position 1/2 and a Play action.
        tapPlay(service);
        screens.tap(R.id.editCardButton);
        ((EditText) screens.activity.findViewById(R.id.questionEditText)).setText("kitten");
        screens.tap(R.id.saveButton);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("kitten", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1/2", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Play", notification.actions[0].title.toString());
        // The second tapPlay resumes playback.
        tapPlay(service);

        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Speech waits for the engine's init. Firing SUCCESS lets each card's question and then
        // its answer be spoken in turn, including the edited kitten. The service then stops itself
        // and the button goes back to Play.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        screens.idle();
        assertEquals(Arrays.asList("kitten", "gato", "dog", "perro"), tts.getSpokenTextList());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals("Play", screens.text(R.id.playButton));

        screens.restart();
        // After the restart the edit is found in the stored first deck.
        assertEquals("Animals(5): kitten/gato, dog/perro", Fixture.describe(screens.app.globalState).split(" \\| ")[0]);
    }

    @Test
    public void aDeckWithoutCardsIsNotPlayed() {
        // Emptying the first deck makes Autoplay show a toast, stay on the deck list and start no
        // service.
        screens.app.globalState.getDecks().iterator().next().setCards(ReadOnlyList.copyOf(Collections.emptyList()));
        autoplay(0);
        assertEquals("This deck has no cards to play", ShadowToast.getTextOfLatestToast());
        assertTrue(screens.child() instanceof DeckListFragment);
        assertNull(shadowOf(screens.app).getNextStartedService());
    }
}
