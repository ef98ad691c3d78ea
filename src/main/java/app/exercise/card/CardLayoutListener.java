/*
 * Layout listener that reports the card view's measured size to the fragment after every layout
 * change of the view it is attached to.
 */
package app.exercise.card;

import android.util.Size;
import android.view.View;

import app.R;
import app.ui.visible.OnScreenFrame;

public final class CardLayoutListener implements View.OnLayoutChangeListener {
    public final CardViewBinder owner;
    public final OnScreenFrame host;

    public CardLayoutListener(CardViewBinder owner, OnScreenFrame host) {
        // The binder is kept only to reach its fragment when a layout happens.
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The size is read from the cached cardView, not from the view passed in, so a 300 by 400
        // cardView reports Size(300, 400) whatever view triggered the callback.
        ExerciseFragment.updateCardSize(owner.fragment, new Size(host.findCachedViewById(R.id.cardView).getWidth(),
                host.findCachedViewById(R.id.cardView).getHeight()));
    }
}
