/*
 * Events the exercise screen sends to its handler. Select and Input carry text, SetSelection
 * carries a start and end index, and Finish, Reveal and Reset are singletons that
 * ExerciseEventHandler recognises by reference.
 */
package app.exercise.card;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ExerciseEvent {
    public ExerciseEvent(DefaultConstructorMarker marker) {}

    public ExerciseEvent() {}

    public static final class Select extends ExerciseEvent {
        /**
         * Text passed to exercise.select when the handler receives this event.
         */
        public final String selection;

        public Select(String selection) {
            super(null);
            this.selection = selection;
        }
    }

    public static final class Input extends ExerciseEvent {
        /**
         * Passed to exercise.input; unlike Finish, Reveal and Reset, it causes no state save.
         */
        public final String selection;

        public Input(String selection) {
            super(null);
            this.selection = selection;
        }
    }

    public static final class Finish extends ExerciseEvent {
        /**
         * The handler compares against this exact object, so a separately constructed Finish
         * matches no branch and is ignored.
         */
        public static final Finish INSTANCE = new Finish();

        public Finish() {
            super(null);
        }
    }

    public static final class Reveal extends ExerciseEvent {
        public static final Reveal INSTANCE = new Reveal();

        public Reveal() {
            super(null);
        }
    }

    public static final class Reset extends ExerciseEvent {
        public static final Reset INSTANCE = new Reset();

        public Reset() {
            super(null);
        }
    }

    public static final class SetSelection extends ExerciseEvent {
        /**
         * Built by SelectionListener from the two numbers it receives and passed unchanged to
         * exercise.setSelection.
         */
        public final int fromIndex;
        public final int toIndex;

        public SetSelection(int fromIndex, int toIndex) {
            super(null);
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
        }
    }
}
