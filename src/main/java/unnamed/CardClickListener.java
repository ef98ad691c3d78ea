/*
 * Click listener that sends QuizEvent.Answered, carrying its stored index, to a QuizViewHolder's
 * event handler. Ids 0 to 3 all take the same action, and any other id throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.quiz.QuizEvent;
import app.screen.shared.quiz.QuizViewHolder;

public final class CardClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Passed unchanged into the Answered event and not checked against any range.
     */
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // eventHandler is used without a null check, so it must be set before a click.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        throw new NullPointerException();
                    }
                    ((QuizViewHolder) target).eventHandler.send(new QuizEvent.Answered(index));
                    return;
                }
                ((QuizViewHolder) target).eventHandler.send(new QuizEvent.Answered(index));
                return;
            }
            ((QuizViewHolder) target).eventHandler.send(new QuizEvent.Answered(index));
            return;
        }
        ((QuizViewHolder) target).eventHandler.send(new QuizEvent.Answered(index));
    }

    public CardClickListener(int id, int index, Object target) {
        this.id = id;
        this.index = index;
        this.target = target;
    }
}
