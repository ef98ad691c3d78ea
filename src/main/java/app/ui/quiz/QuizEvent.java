package app.ui.quiz;

import kotlin.jvm.internal.Intrinsics;

/**
 * The event class for Quiz views.
 */
public abstract class QuizEvent {

    public QuizEvent() {}

    /**
     * An event that resets the exercise.
     */
    public static final class Reset extends QuizEvent {
        public static final Reset instance = new Reset();

        public Reset() {
        }
    }
    /**
     * An event representing an answered card.
     *
     * @param index The index of the selected answer.
     */
    public static final class Answered extends QuizEvent {
        public final int index;

        public Answered(int index) {
            super();
            this.index = index;
        }
    }
    /**
     * An event representing an answered card.
     *
     * @param selection The text of the selected answer.
     */
    public static final class TextAnswered extends QuizEvent {
        public final String selection;

        public TextAnswered(String selection) {
            super();
            Intrinsics.checkNotNullParameter(selection, "selection");
            this.selection = selection;
        }
    }

    /**
     * An event carrying a dismissed selection.
     */
    public static final class Dismissed extends QuizEvent {
        public final String selection;

        public Dismissed(String selection) {
            super();
            Intrinsics.checkNotNullParameter(selection, "selection");
            this.selection = selection;
        }
    }

}
