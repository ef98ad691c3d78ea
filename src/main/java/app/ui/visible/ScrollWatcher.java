/*
 * On each scroll in the view tree, runs the frame's queued actions if the frame is flagged shown
 * and horizontally on screen; otherwise the actions stay queued.
 */
package app.ui.visible;

import android.view.ViewTreeObserver;

/**
 * Класс слушателя скроллов для OnScreenFrame
 */
public final class ScrollWatcher implements ViewTreeObserver.OnScrollChangedListener {

    public final OnScreenFrame view;

    public ScrollWatcher(OnScreenFrame onScreenFrame) {
        this.view = onScreenFrame;

    }

    @Override
    public final void onScrollChanged() {
        if (view.shown && view.isOnScreen()) {
            view.runPendingActions();
        }
    }

}
