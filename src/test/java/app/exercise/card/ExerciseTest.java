/*
 * Runs whole exercises on the Animals deck and checks both the screens and the card data left
 * behind. Deck settings are changed through setAnimals. An exercise starts from a deck row's first
 * button and then the filter's Start, and the test taps through the cards. Most tests then restart
 * to read grades, laps and histories back; card(1, 0) is cat and card(1, 1) is dog. The tests
 * cover manual, typed and four-choice answers, the learned label, the timer, fullscreen, the
 * grading example and a deck with nothing to exercise.
 */
package app.exercise.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.CardDeck;
import app.cards.CardInversion;
import app.cards.ExerciseCardModel;
import app.cards.TestingMethod;
import app.client.android.flashcards.screen.decklist.DeckListFragment;
import app.start.Screens;
import app.db.model.ExercisePreferenceQueries;

import com.evverix.forgetmenot.R;
import com.evverix.forgetmenot.presentation.screen.exampleexercise.ExampleExerciseFragment;

import java.util.function.BiConsumer;

import kotlin.Unit;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {
    private final Screens screens = new Screens();

    @Before
    public void start() {
        screens.startWithDecks();
    }

    private CardDeck deck(long id) {
        // Linear search by id; an unknown id fails the test with an AssertionError instead of
        // returning null.
        for (CardDeck deck : screens.app.globalState.getDecks()) {
            if (deck.id == id) {
                return deck;
            }
        }
        throw new AssertionError("no deck " + id);
    }

    /** Changes a setting of the Animals deck as its settings screen does. */
    private void setAnimals(BiConsumer<ExercisePreferenceQueries, Long> update) {
        // The Java consumer is wrapped in a Kotlin function, which must return Unit.INSTANCE.
        screens.app.globalState.updateExercisePreference(deck(1), (queries, id) -> {
            update.accept(queries, id);
            return Unit.INSTANCE;
        });
    }

    /** Taps the first button of the deck in [row], then the card filter's Start, which starts its exercise. */
    private void startExercise(int row) {
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        rows.getChildAt(row).findViewById(R.id.firstButton).performClick();
        screens.idle();
        screens.tap(R.id.startButton);
    }

    private ExerciseFragment exercise() {
        // The cast throws ClassCastException when the current child is not an exercise.
        return (ExerciseFragment) screens.child();
    }

    private void option(int option) {
        screens.tap(R.id.optionsButton);
        // The option is taken from the newest dialog, the one the options button just opened.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        screens.idle();
    }

    private ExerciseCardModel card(long deckId, int index) {
        return deck(deckId).getCards().get(index);
    }

    @Test
    public void manualCardsAreAnsweredGradedAndWrittenOnFinish() throws Exception {
        startExercise(0);
        assertEquals("cat", screens.text(R.id.questionTextView));
        // Before the answer is shown, both the answer and the grading buttons are hidden.
        assertFalse(screens.isShown(R.id.answerScrollView));
        assertFalse(screens.isShown(R.id.rememberButton));
        screens.tap(R.id.showAnswerButton);
        assertEquals("gato", screens.text(R.id.answerTextView));
        screens.tap(R.id.rememberButton);
        assertEquals("dog", screens.text(R.id.questionTextView));
        option(R.id.hintOption);
        // The hint shows "p", the first letter of dog's answer "perro" used in the quiz test.
        assertEquals("p", screens.text(R.id.hintTextView));
        screens.tap(R.id.showAnswerButton);
        screens.tap(R.id.notRememberButton);
        // The deck's grading asks a forgotten card again.
        assertEquals("dog", screens.text(R.id.questionTextView));
        // Nothing is written before finishing: cat's lap is still 0 even though it was remembered.
        assertEquals(0, card(1, 0).getLap());
        option(R.id.finishOption);
        // Finishing asks for confirmation, and confirming returns to the deck list.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        screens.idle();
        assertTrue(screens.child() instanceof DeckListFragment);

        screens.restart();
        ExerciseCardModel cat = card(1, 0);
        ExerciseCardModel dog = card(1, 1);
        // Cat was remembered, so it has grade 1, lap 1, history "1" and a test time, and it is no
        // longer unfamiliar. Dog was forgotten, so it has grade 0 and history "0" and stays
        // unfamiliar.
        assertEquals(1, cat.getGrade());
        assertEquals(1, cat.getLap());
        assertEquals("1", cat.getHistory());
        assertNotNull(cat.getLastTestedAt());
        assertFalse(cat.isUnfamiliar());
        assertEquals(0, dog.getGrade());
        assertEquals("0", dog.getHistory());
        assertTrue(dog.isUnfamiliar());
    }

    @Test
    public void theCardLabelShowsLearnedAndATapSwitchesIt() throws Exception {
        startExercise(0);
        assertFalse(labelShows());
        option(R.id.learnedOption);
        assertEquals("Learned", screens.text(R.id.cardLabelTextView));
        assertTrue(labelShows());
        // The option marks the card learned in memory at once.
        assertTrue(card(1, 0).isLearned());
        screens.tap(R.id.cardLabelTextView);
        assertFalse(labelShows());
        screens.restart();
        // The tap on the label undid the mark, and the undone state is what was stored.
        assertFalse(card(1, 0).isLearned());
    }

    /** Whether the card label shows its text or its box. */
    private boolean labelShows() {
        TextView label = screens.activity.findViewById(R.id.cardLabelTextView);
        // The label counts as hidden only when both its text and its box are transparent.
        // getCurrent() reads the drawable's current layer, which must be a ColorDrawable or the
        // cast throws.
        return label.getCurrentTextColor() != Color.TRANSPARENT || ((ColorDrawable) label.getBackground().getCurrent()).getColor() != Color.TRANSPARENT;
    }

    @Test
    public void aTypedAnswerIsComparedWithTheInvertedCard() throws Exception {
        // With typed input and inversion on, the Spanish side is asked and the English side is
        // typed.
        setAnimals((queries, id) -> queries.updateTestingMethod(TestingMethod.Input, id));
        setAnimals((queries, id) -> queries.updateCardInversion(CardInversion.On, id));
        startExercise(0);
        assertEquals("gato", screens.text(R.id.questionTextView));
        ((EditText) screens.activity.findViewById(R.id.answerInput)).setText("CAT ");
        screens.tap(R.id.showAnswerButton);
        assertEquals(Boolean.TRUE, exercise().getExercise().getCurrent().getSource().isAnswerCorrect());
        // Once the answer is checked, the input field is hidden.
        assertFalse(screens.isShown(R.id.answerInput));
        screens.tap(R.id.rememberButton);
        ((EditText) screens.activity.findViewById(R.id.answerInput)).setText("gato");
        screens.tap(R.id.showAnswerButton);
        assertEquals(Boolean.FALSE, exercise().getExercise().getCurrent().getSource().isAnswerCorrect());
        // the check decides, whichever button moves on; the card is asked again and both answers are kept
        screens.tap(R.id.rememberButton);
        ((EditText) screens.activity.findViewById(R.id.answerInput)).setText("dog");
        screens.tap(R.id.showAnswerButton);
        // Typing "dog" counts as right even though notRemember is tapped, and the exercise ends.
        screens.tap(R.id.notRememberButton);
        assertTrue(screens.child() instanceof DeckListFragment);
        screens.restart();
        // Cat has one right answer. Dog keeps both attempts, wrong then right: "01".
        assertEquals("1", card(1, 0).getHistory());
        assertEquals("01", card(1, 1).getHistory());
    }

    @Test
    public void aQuizCardIsAnsweredByItsVariantsOrByText() throws Exception {
        setAnimals((queries, id) -> queries.updateTestingMethod(TestingMethod.FourChoices, id));
        startExercise(0);
        assertEquals("cat", screens.text(R.id.questionTextView));
        // Only variant buttons 1 and 2 are used, so tapVariant searches just those two.
        assertFalse(screens.isShown(R.id.variant3Button));
        tapVariant("gato");
        assertTrue(screens.isShown(R.id.nextButton));
        screens.tap(R.id.nextButton);
        assertEquals("dog", screens.text(R.id.questionTextView));
        // "gato" is the wrong variant for dog.
        tapVariant("gato");
        for (int id : new int[]{R.id.variant1Button, R.id.variant2Button}) {
            // the right and the wrong variant, tinted pale, keep dark text
            assertTrue(ColorUtils.calculateLuminance(((Button) screens.activity.findViewById(id)).getCurrentTextColor()) < 0.5);
        }
        screens.tap(R.id.nextButton);
        EditText input = screens.activity.findViewById(R.id.answerInput);
        input.setText("perro");
        // After the wrong variant, dog is answered by text; IME_ACTION_DONE submits "perro"
        // without the show-answer button.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screens.idle();
        screens.tap(R.id.nextButton);
        assertTrue(screens.child() instanceof DeckListFragment);

        screens.restart();
        assertEquals(1, card(1, 0).getGrade());
        // Dog keeps grade 0 yet, unlike in the manual test, is not unfamiliar.
        assertEquals(0, card(1, 1).getGrade());
        assertFalse(card(1, 1).isUnfamiliar());
    }

    private void tapVariant(String text) {
        for (int id : new int[]{R.id.variant1Button, R.id.variant2Button}) {
            Button button = screens.activity.findViewById(id);
            if (button.getText().toString().equals(text)) {
                button.performClick();
                screens.idle();
                return;
            }
        }
        // If neither button shows the text, the test fails.
        throw new AssertionError("no variant " + text);
    }

    @Test
    public void theTimerShowsTheAnswerWhenItRunsOut() {
        setAnimals((queries, id) -> queries.updateTimeForAnswer(10, id));
        startExercise(0);
        assertEquals("10", screens.text(R.id.timerTextView));
        // One idle() per second of the 10-second limit plus one, 11 calls in all.
        for (int second = 0; second <= 10; second++) {
            screens.idle();
        }
        assertEquals("gato", screens.text(R.id.answerTextView));
        // When the time runs out, the answer shows and the timer text is cleared.
        assertEquals("", screens.text(R.id.timerTextView));
    }

    @Test
    public void theExerciseCanBeFullscreenAlone() {
        screens.openDrawerItem(R.id.settingsDrawerItem);
        RecyclerView places = screens.activity.findViewById(R.id.fullscreenRecycler);
        // Item 0 of the fullscreen list is tapped; the checks below show it makes only the
        // exercise fullscreen.
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        screens.openDrawerItem(R.id.decksDrawerItem);
        // AND with the flag isolates the fullscreen bit: 0 means off, and the flag itself means
        // on.
        assertEquals(0, screens.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        startExercise(0);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, screens.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        screens.tap(R.id.backButton);
        // Leaving the exercise turns fullscreen off again.
        assertEquals(0, screens.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void theGradingExampleChangesItsCardsGradeAndWritesNothing() throws Exception {
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        // The second button leads to gradingButton and then to exampleButton.
        rows.getChildAt(0).findViewById(R.id.secondButton).performClick();
        screens.idle();
        screens.tap(R.id.gradingButton);
        screens.tap(R.id.exampleButton);
        assertEquals("Grade 4", screens.text(R.id.gradeButton));
        // One tap raises the example card's grade from 4 to 5.
        screens.tap(R.id.gradeButton);
        assertEquals("Grade 5", screens.text(R.id.gradeButton));
        screens.tap(R.id.intervalsButton);
        assertTrue(((ExampleExerciseFragment) screens.child()).intervalsPopup.isShowing());
        ((ExampleExerciseFragment) screens.child()).intervalsPopup.dismiss();
        // Both options open a screen that hides showAnswerButton, and back returns to the example.
        for (int option : new int[] {R.id.editCardOption, R.id.cardAppearanceOption}) {
            screens.tap(R.id.optionsButton);
            ShadowDialog.getLatestDialog().findViewById(option).performClick();
            screens.idle();
            assertFalse(screens.isShown(R.id.showAnswerButton));
            screens.activity.onBackPressed();
            screens.idle();
            assertTrue(screens.isShown(R.id.showAnswerButton));
        }
        screens.tap(R.id.showAnswerButton);
        screens.tap(R.id.rememberButton);
        screens.restart();
        // Both Animals cards stay at grade 0, so the example wrote nothing.
        assertEquals(0, card(1, 0).getGrade());
        assertEquals(0, card(1, 1).getGrade());
    }

    @Test
    public void aDeckWithoutCardsToExerciseDoesNotStart() {
        // Colors (deck 2, row 1) has one card; marking it learned leaves nothing to exercise.
        deck(2).getCards().get(0).setLearned(true);
        startExercise(1);
        assertEquals("This deck has no cards to exercise", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.child() instanceof ExerciseFragment);
    }
}
