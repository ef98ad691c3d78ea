package app.exercise.card;

import android.view.View;

import app.R;
import app.ui.visible.OnScreenFrame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Once the card page is on screen, reports its card view's size to the exercise screen. */
public final class CardViewBinder implements Function1<OnScreenFrame, Unit> {
    public final ExerciseFragment fragment;

    public CardViewBinder(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(OnScreenFrame frame) {
        View cardView = frame.findCachedViewById(R.id.cardView);
        cardView.addOnLayoutChangeListener(new CardLayoutListener(this, frame));
        cardView.requestLayout();
        return Unit.INSTANCE;
    }
}
