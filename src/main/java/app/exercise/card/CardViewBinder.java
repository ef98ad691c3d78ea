package app.exercise.card;

import android.view.View;

import app.R;
import app.ui.visible.OnScreenFrame;

/** Once the card page is on screen, reports its card view's size to the exercise screen. */
public final class CardViewBinder implements s3.p.b.l<OnScreenFrame, s3.i> {
    public final ExerciseFragment this$0;

    public CardViewBinder(ExerciseFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public s3.i C(OnScreenFrame frame) {
        View cardView = frame._$_findCachedViewById(R.id.cardView);
        cardView.addOnLayoutChangeListener(new CardLayoutListener(this, frame));
        cardView.requestLayout();
        return s3.i.a;
    }
}
