package app.exercise.card;

import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.R;
import app.ui.visible.OnScreenFrame;

public final class CardLayoutListener implements View.OnLayoutChangeListener {
    public final CardViewBinder owner;
    public final OnScreenFrame host;

    public CardLayoutListener(CardViewBinder owner, OnScreenFrame host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ExerciseFragment fragment = owner.fragment;
        FrameLayout cardView = (CardView) host.findCachedViewById(R.id.cardView);
        int width = cardView.getWidth();
        FrameLayout cardViewForHeight = (CardView) host.findCachedViewById(R.id.cardView);
        int height = cardViewForHeight.getHeight();
        ExerciseFragment.updateCardSize(fragment, new Size(width, height));
    }
}
