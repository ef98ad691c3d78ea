/*
 * Pushes the current width and height of the frame's cardView child into the bind action's holder
 * through QuizViewHolder.updateCardSize each time a layout pass changes bounds.
 */
package app.ui.quiz;

import android.util.Size;
import android.view.View;

import app.R;
import app.screen.shared.quiz.QuizViewHolder;
import app.ui.visible.OnScreenFrame;

/**
 * Reports the card view's size to its holder whenever the layout changes.
 */
public final class CardSizeListener implements View.OnLayoutChangeListener {

    public final QuizCardBindAction host;
    public final OnScreenFrame frame;

    public CardSizeListener(QuizCardBindAction host, OnScreenFrame view) {
        super();
        this.host = host;
        this.frame = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The bounds passed to this method are ignored. The size is read from the cached cardView
        // child, so it reflects that child rather than the view v that fired the change.
        QuizViewHolder.updateCardSize(host.holder, new Size(frame.findCachedViewById(R.id.cardView).getWidth(), frame.findCachedViewById(R.id.cardView).getHeight()));
    }

}
