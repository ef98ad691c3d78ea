package app.listeners;

import app.ui.quiz.QuizEvent;
import app.client.android.flashcards.screen.exercise.quiz.answer.QuizViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function (arity 1 passed to super) that takes the selected text and forwards it to
 * the QuizViewModel controller.
 */
public final class SelectionHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        // Only index 1 sends TextAnswered. Indices 0, 2, 3 and 4 all send Dismissed with the same
        // text, and indices above 4 throw NullPointerException.
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                if (this.caseIndex != 2) {
                    if (this.caseIndex != 3) {
                        if (this.caseIndex == 4) {
                            String it = (String) obj;
                            Intrinsics.checkNotNullParameter(it, "selection");
                            ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(it));
                            return Unit.INSTANCE;
                        }
                        throw new NullPointerException();
                    }
                    String it2 = (String) obj;
                    Intrinsics.checkNotNullParameter(it2, "selection");
                    ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(it2));
                    return Unit.INSTANCE;
                }
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "selection");
                ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(it3));
                return Unit.INSTANCE;
            }
            String it4 = (String) obj;
            Intrinsics.checkNotNullParameter(it4, "selection");
            ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.TextAnswered(it4));
            return Unit.INSTANCE;
        }
        String it5 = (String) obj;
        Intrinsics.checkNotNullParameter(it5, "selection");
        ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(it5));
        return Unit.INSTANCE;
    }

    public SelectionHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.target = obj;
    }
}
