package unnamed;

import app.ui.quiz.QuizEvent;
import app.client.android.flashcards.screen.exercise.quiz.answer.QuizViewModel;

/**
 * One-argument function (arity 1 passed to super) that takes the selected text and forwards it to
 * the QuizViewModel controller.
 */
public final class SelectionHandler extends s3.p.c.l implements s3.p.b.l {
    public final int caseIndex;
    public final Object target;

    @Override
    public final Object C(Object obj) {
        int i = this.caseIndex;
        // Only index 1 sends TextAnswered. Indices 0, 2, 3 and 4 all send Dismissed with the same
        // text, and indices above 4 throw NullPointerException.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            String it = (String) obj;
                            s3.p.c.k.e(it, "selection");
                            ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(it));
                            return s3.i.a;
                        }
                        throw null;
                    }
                    String it2 = (String) obj;
                    s3.p.c.k.e(it2, "selection");
                    ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(it2));
                    return s3.i.a;
                }
                String it3 = (String) obj;
                s3.p.c.k.e(it3, "selection");
                ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(it3));
                return s3.i.a;
            }
            String it4 = (String) obj;
            s3.p.c.k.e(it4, "selection");
            ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.TextAnswered(it4));
            return s3.i.a;
        }
        String it5 = (String) obj;
        s3.p.c.k.e(it5, "selection");
        ((QuizViewModel) this.target).controller.dispatch(new QuizEvent.Dismissed(it5));
        return s3.i.a;
    }

    public SelectionHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.target = obj;
    }
}
