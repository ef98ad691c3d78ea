/*
 * Scroll listener that tracks whether the card host sits at x = 0, clears button pressed states
 * when it starts moving, and keeps the bottom buttons offset by a third of the host's x position.
 */
package app.exercise.card;

import android.view.ViewTreeObserver;

import app.R;
import app.ui.visible.OnScreenFrame;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final OnScreenFrame host;
    public final ExerciseFragment owner;

    public ScrollListener(OnScreenFrame host, ExerciseFragment owner) {
        this.host = host;
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        // Only an x of exactly 0 counts as at rest; any fractional offset counts as moving.
        if (host.getX() == 0.0F) {
            owner.cardAtRest = true;
        } else {
            // Clear pressed states once when the card starts moving.
            if (owner.cardAtRest) {
                // Clearing the flag here makes the drawable jump happen once per move, not on
                // every scroll event while the card is away from 0.
                owner.cardAtRest = false;
                host.findCachedViewById(R.id.showQuestionButton).jumpDrawablesToCurrentState();
                host.findCachedViewById(R.id.rememberButton).jumpDrawablesToCurrentState();
                host.findCachedViewById(R.id.notRememberButton).jumpDrawablesToCurrentState();
            }
        }

        // The buttons follow the card at a third of its offset.
        host.findCachedViewById(R.id.bottomButtonsLayout).setTranslationX(host.getX() / 3);
    }
}
