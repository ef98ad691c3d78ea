package app.exercise.card;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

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
        if (host.getX() == 0.0F) {
            owner.cardAtRest = true;
        } else {
            // Clear pressed states once when the card starts moving.
            if (owner.cardAtRest) {
                owner.cardAtRest = false;
                ((TextView) host.findCachedViewById(R.id.showQuestionButton)).jumpDrawablesToCurrentState();
                ((AppCompatButton) host.findCachedViewById(R.id.rememberButton)).jumpDrawablesToCurrentState();
                ((AppCompatButton) host.findCachedViewById(R.id.notRememberButton)).jumpDrawablesToCurrentState();
            }
        }

        // The buttons follow the card at a third of its offset.
        ViewGroup bottomButtonsLayout = (ConstraintLayout) host.findCachedViewById(R.id.bottomButtonsLayout);
        bottomButtonsLayout.setTranslationX(host.getX() / 3);
    }
}
