/*
 * Flushes the frame's queued actions after any layout change, but only while the frame is flagged
 * shown and overlaps the display horizontally.
 */
package app.ui.visible;

import android.view.View;

public final class LayoutWatcher implements View.OnLayoutChangeListener {

    public final OnScreenFrame view;

    public LayoutWatcher(OnScreenFrame viewCantHide) {
        view = viewCantHide;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (view.shown && view.isOnScreen()) {
            view.runPendingActions();
        }
    }

}
