/*
 * Checks text-to-speech during an exercise, using Robolectric's shadow engine. It covers what is
 * spoken on its own when the deck has a pronunciation, what the speak options say, and in which
 * language. The engine's init callback is fired by hand, so speech requested before the engine is
 * ready is checked only after engineReady().
 */
package app.exercise.card;

import static org.junit.Assert.assertEquals;

import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import app.cards.CardDeck;
import app.db.model.PronunciationDb;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ExerciseSpeechTest {
    private final Screens screens = new Screens();

    @Before
    public void start() {
        screens.startWithDecks();
    }

    private ShadowTextToSpeech tts() {
        // The shadow of the latest engine is fetched afresh on each call, so it always follows the
        // newest instance.
        return Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    private CardDeck animals() {
        // The first deck, Animals.
        return screens.app.globalState.getDecks().iterator().next();
    }

    private void startExercise() {
        ((ViewGroup) screens.activity.findViewById(R.id.deckContainer)).getChildAt(0).findViewById(R.id.firstButton).performClick();
        screens.idle();
        screens.tap(R.id.startButton);
    }

    /** The speech engine gets ready, and speaks what it was given before. */
    private void engineReady() {
        tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        screens.idle();
    }

    private void option(int option) {
        screens.tap(R.id.optionsButton);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        screens.idle();
    }

    @Test
    public void theQuestionIsSpokenByItselfAndTheAnswerOnTheOption() {
        // Animals: English questions spoken as they show, Spanish answers.
        screens.app.database.pronunciationQueries.insert(new PronunciationDb(77, Locale.ENGLISH, true, new Locale("es"), false, false));
        // Points the Animals deck at pronunciation 77 through the same update path the settings
        // use; the Kotlin lambda has to return Unit.
        screens.app.globalState.updateExercisePreference(animals(), (queries, id) -> {
            queries.updatePronunciationId(77, id);
            return Unit.INSTANCE;
        });
        startExercise();
        engineReady();
        assertEquals(Arrays.asList("cat"), tts().getSpokenTextList());
        assertEquals(Locale.ENGLISH, tts().getCurrentLanguage());
        screens.tap(R.id.showAnswerButton);
        // Showing the answer adds nothing; only the option below speaks it.
        assertEquals(Arrays.asList("cat"), tts().getSpokenTextList());
        option(R.id.speakAnswerOption);
        assertEquals(Arrays.asList("cat", "gato"), tts().getSpokenTextList());
        assertEquals(new Locale("es"), tts().getCurrentLanguage());
    }

    @Test
    public void withoutAPronunciationNothingIsSpokenByItselfAndBracketsAreLeftOut() {
        animals().getCards().get(0).setQuestion("cat (house)");
        startExercise();
        // Without a pronunciation, no engine exists when the exercise starts.
        assertEquals(null, ShadowTextToSpeech.getLastTextToSpeechInstance());
        option(R.id.speakQuestionOption);
        engineReady();
        assertEquals(1, tts().getSpokenTextList().size());
        // Exactly one utterance of "cat": the bracketed part is left out, and trim() drops the
        // space left behind.
        assertEquals("cat", tts().getLastSpokenText().trim());
    }
}
