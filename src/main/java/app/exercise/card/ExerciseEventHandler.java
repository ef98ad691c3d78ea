/*
 * Routes ExerciseEvents to the Exercise: each event becomes one call on the exercise, and only
 * Finish, Reveal and Reset are followed by publishState. publishState saves long-term state and
 * then pushes the exercise's current state to the provider.
 */
package app.exercise.card;

import app.speech.ExerciseStateProvider;
import app.speech.LongTermStateSaver;
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.study.session2.Exercise;

public final class ExerciseEventHandler extends ExerciseEventHandlerBase {
    public final Exercise exercise;
    public final LongTermStateSaver longTermStateSaver;
    public final ExerciseStateProvider<Exercise.ExerciseState> exerciseStateProvider;

    public ExerciseEventHandler(Exercise exercise, LongTermStateSaver longTermStateSaver,
            ExerciseStateProvider<Exercise.ExerciseState> exerciseStateProvider) {
        super();
        this.exercise = exercise;
        this.longTermStateSaver = longTermStateSaver;
        this.exerciseStateProvider = exerciseStateProvider;
    }

    // Finish, Reveal and Reset save the state afterwards; the other events return early.
    @Override
    public void onEvent(Object o) {
        // Any object that is not an ExerciseEvent throws ClassCastException here.
        ExerciseEvent event = (ExerciseEvent) o;
        // Singletons are matched by reference; an Input or SetSelection goes through the else
        // branch instead.
        if (event == ExerciseEvent.Finish.INSTANCE) {
            exercise.finish();
        } else if (event instanceof ExerciseEvent.Select) {
            exercise.select(((ExerciseEvent.Select) event).selection);
            return;
        } else if (event == ExerciseEvent.Reveal.INSTANCE) {
            // Reveal shows the answer through the ShowAnswer action.
            exercise.perform(Exercise.ExerciseAction.ShowAnswer.INSTANCE);
        } else if (event == ExerciseEvent.Reset.INSTANCE) {
            // Reset advances the exercise with the Next action.
            exercise.perform(Exercise.ExerciseAction.Next.INSTANCE);
        } else {
            if (event instanceof ExerciseEvent.SetSelection) {
                ExerciseEvent.SetSelection selection = (ExerciseEvent.SetSelection) event;
                exercise.setSelection(selection.fromIndex, selection.toIndex);
                return;
            }
            if (event instanceof ExerciseEvent.Input) {
                exercise.input(((ExerciseEvent.Input) event).selection);
            }
            // An event matching no branch, including a newly built Finish, Reveal or Reset, is
            // dropped without a save.
            return;
        }
        publishState();
    }

    @Override
    public void publishState() {
        // The save runs before the provider update, so the saver acts before observers receive
        // exercise.state.
        longTermStateSaver.save();
        exerciseStateProvider.update(exercise.state);
    }

    @Override
    public boolean isBlocking() {
        // Reports the handler as non-blocking to its base class.
        return false;
    }
}
