/*
 * Passes a selection string to a QuizViewModel's controller as a QuizEvent. caseIndex 1 sends
 * TextAnswered, while indices 0, 2, 3 and 4 all send Dismissed with the same string; any other
 * index throws NullPointerException. Each completed call returns Unit.
 */
package unnamed;

import app.ui.quiz.QuizEvent;
import app.client.android.flashcards.screen.exercise.quiz.answer.QuizViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final Object target;

    @Override
    public final Object invoke(Object argument) {
        // Four of the five indices behave the same; only index 1 differs, and the branches differ
        // solely in which event wraps the selection.
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                if (this.caseIndex != 2) {
                    if (this.caseIndex != 3) {
                        if (this.caseIndex == 4) {
                            String selection = (String) argument;
                            // Fails on a null selection before controller is touched.
                            Intrinsics.checkNotNullParameter(selection, "selection");
                            ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(selection));
                            return Unit.INSTANCE;
                        }
                        throw new NullPointerException();
                    }
                    String selection = (String) argument;
                    Intrinsics.checkNotNullParameter(selection, "selection");
                    ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(selection));
                    return Unit.INSTANCE;
                }
                String selection = (String) argument;
                Intrinsics.checkNotNullParameter(selection, "selection");
                ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(selection));
                return Unit.INSTANCE;
            }
            // Index 1: for a selection of "Paris", TextAnswered("Paris") is sent rather than
            // Dismissed.
            String selection = (String) argument;
            Intrinsics.checkNotNullParameter(selection, "selection");
            ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.TextAnswered(selection));
            return Unit.INSTANCE;
        }
        // controller is dereferenced directly, so it must be non-null on the QuizViewModel
        // whenever this function runs.
        String selection = (String) argument;
        Intrinsics.checkNotNullParameter(selection, "selection");
        ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(selection));
        return Unit.INSTANCE;
    }

    public SelectionHandler(int caseIndex, Object target) {
        super(1);
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
