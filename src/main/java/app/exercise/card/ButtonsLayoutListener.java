/*
 * Layout listener that runs once: after the card frame's next layout it shifts the bottom buttons
 * by a third of the card's current x offset.
 */
package app.exercise.card;

import android.view.View;

import app.R;
import app.ui.visible.OnScreenFrame;

public final class ButtonsLayoutListener implements View.OnLayoutChangeListener {
    public final ExerciseScreenInit screen;
    public final OnScreenFrame host;

    public ButtonsLayoutListener(ExerciseScreenInit screen, OnScreenFrame host) {
        this.screen = screen;
        this.host = host;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes each registration fire once; ExerciseScreenInit adds a fresh
        // listener every time it shows a new card.
        view.removeOnLayoutChangeListener(this);

        // For a card frame at x = 120, the buttons move by 40.
        host.findCachedViewById(R.id.bottomButtonsLayout).setTranslationX(screen.fragment.cardFrame.getX() / 3);
    }
}
