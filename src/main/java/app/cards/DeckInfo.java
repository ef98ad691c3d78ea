package app.cards;

import app.App;
import app.db.model.ExercisePreferenceDb;

/**
 * The settings a deck is exercised with.
 */
public final class DeckInfo {
    public static final Companion Companion = new Companion();

    /**
     * The id of the exercise preference that holds these settings.
     */
    public final long exercisePreferenceId;

    public DeckInfo(long exercisePreferenceId) {
        this.exercisePreferenceId = exercisePreferenceId;
    }

    private ExercisePreferenceDb preference() {
        return App.instance.globalState.exercisePreference(exercisePreferenceId);
    }

    /** Whether the cards are exercised in random order. */
    public boolean isShuffled() {
        return preference().randomOrder;
    }

    /** Whether a quiz's answer options come in random order. */
    public boolean isRandomized() {
        return preference().randomOrder;
    }

    public TestingMethod getTestingMethod() {
        return preference().testingMethod;
    }

    public PromptInversion getInversion() {
        return PromptInversion.values()[preference().cardInversion.ordinal()];
    }

    /** Whether the question shows before the user asks for it. */
    public boolean isQuestionDisplayed() {
        return preference().isQuestionDisplayed;
    }

    public static final class Companion {
        /**
         * The settings of the default exercise preference.
         */
        public DeckInfo empty() {
            return new DeckInfo(0L);
        }
    }
}
