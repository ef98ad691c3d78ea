/*
 * Turns QuizEvent instances into calls on the Exercise, then saves and republishes its state. A
 * reset advances to the next card, and answers are forwarded either as text or as a variant index.
 * A dismissal is forwarded without publishing. publishState first calls the long-term saver and
 * then pushes exercise.state to the state provider, so subscribers receive the state after the
 * save call.
 */
package app.ui.quiz;

import app.speech.ExerciseStateProvider;
import app.speech.LongTermStateSaver;
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.study.session2.Exercise;
import kotlin.jvm.internal.Intrinsics;

/**
 * The presenter for the quiz exercise.
 *
 * @see Exercise
 */
public final class QuizPresenter extends ExerciseEventHandlerBase<QuizEvent> {

    public final Exercise exercise;
    public final LongTermStateSaver stateSaver;
    public final ExerciseStateProvider<Exercise.ExerciseState> stateProvider;


    public QuizPresenter(Exercise exercise, LongTermStateSaver longTermStateSaver, ExerciseStateProvider<Exercise.ExerciseState> exerciseStateProvider) {
        super();
        Intrinsics.checkNotNullParameter(exercise, "exercise");
        Intrinsics.checkNotNullParameter(longTermStateSaver, "longTermStateSaver");
        Intrinsics.checkNotNullParameter(exerciseStateProvider, "exerciseStateProvider");
        this.exercise = exercise;
        this.stateSaver = longTermStateSaver;
        this.stateProvider = exerciseStateProvider;
    }

    /**
     * Only a reset or an answered card publishes the new state.
     */
    @Override
    public final void onEvent(QuizEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Reset is matched by identity against the shared instance. A separately constructed Reset
        // therefore falls through every branch and is ignored without publishing.
        if (event == QuizEvent.Reset.instance)
            exercise.perform(Exercise.ExerciseAction.Next.INSTANCE);
        else if (event instanceof QuizEvent.TextAnswered)
            exercise.answerText(((QuizEvent.TextAnswered)event).selection);
        else if (event instanceof QuizEvent.Answered)
            exercise.perform(new Exercise.ExerciseAction.ExerciseAnswerEvent(((QuizEvent.Answered)event).index));
        else {
            // Dismissed events, and any subtype not matched above, return here without saving or
            // publishing.
            if (event instanceof QuizEvent.Dismissed)
                exercise.dismiss(((QuizEvent.Dismissed)event).selection);
            return;
        }
        publishState();
    }

    @Override
    public void publishState() {
        stateSaver.save();
        stateProvider.update(exercise.state);
    }


    @Override
    public boolean isBlocking() {
        return false;
    }
}
