/*
 * Provides a full-size frame that queues actions until it is both flagged shown and horizontally
 * within the display, then runs them. The scroll and layout watchers installed by the constructor
 * call runPendingActions on each scroll or layout change. runWhenOnScreen first flushes older
 * queued actions and then runs the new one immediately when the frame is visible. Scroll listeners
 * are kept in a list so they can be registered with the view tree observer on attach and removed
 * on detach.
 */
package app.ui.visible;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;

/**
 * The frame layout allowing you to detect whether the frame is on screen or not.
 */
public final class OnScreenFrame extends FrameLayout {

    public final ArrayList<ViewTreeObserver.OnScrollChangedListener> scrollListeners = new ArrayList<>();
    public LinkedList<Function1<OnScreenFrame, Unit>> pendingActions;
    public boolean shown;
    /**
     * Cache of child views, keyed by view id.
     */
    public HashMap viewCache;

    /**
     * Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0.
     */
    public OnScreenFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Each mask bit zeroes one style value. For example, defaultsMask 4 with defStyleAttr 7
        // passes 0 for the style attribute, while defStyleRes passes through unless bit 8 is set.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addScrollListener(new ScrollWatcher(this));
        addOnLayoutChangeListener(new LayoutWatcher(this));

        this.pendingActions = new LinkedList<>();
    }

    /**
     * Whether this frame is on user's screen
     */
    public final boolean isOnScreen() {
        // A frame that has not been measured yet, or has zero width, counts as off screen.
        if (getWidth() == 0) return false;
        // The frame counts as visible when either its left or right edge falls within 0 to the
        // display width, inclusive. For example, a 1080 px display with x = -200 and width 300
        // gives edges -200 and 100; 100 is inside the range, so the result is true.
        IntRange range = new IntRange(0, Resources.getSystem().getDisplayMetrics().widthPixels);
        IntProgression viewRange = new IntRange((int) this.getX(), (int) (this.getX() + this.getWidth()));
        return range.contains(viewRange.getFirst()) || range.contains(viewRange.getLast());
    }

    /**
     * Returns the child view with the given id, looking it up once and caching the result.
     */
    public View findCachedViewById(int id) {
        // The cache is created lazily on the first lookup.
        if (this.viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        // A miss triggers findViewById. An id that is not found is stored as null, so later calls
        // for that id search again.
        if (view == null) {
            View found = this.findViewById(id);
            this.viewCache.put(id, found);
            view = found;
        }

        return view;
    }

    public final void addScrollListener(ViewTreeObserver.OnScrollChangedListener scrollListener) {
        // If the frame is already attached, the listener is registered right away; otherwise
        // onAttachedToWindow registers it later.
        this.scrollListeners.add(scrollListener);
        if (isAttachedToWindow()) this.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    public final void runPendingActions() {
        if (pendingActions.isEmpty()) return;
        // Actions run in insertion order, and then the whole queue is cleared.
        for (Function1<OnScreenFrame, Unit> action : pendingActions) action.invoke(this);
        pendingActions.clear();
    }

    public final void runWhenOnScreen(Function1<? super OnScreenFrame, Unit> action) {
        // Older queued actions run before the new one, so calls keep their order.
        if (shown && isOnScreen()) {
            runPendingActions();
            action.invoke(this);
        } else {
            // The unchecked cast lets an action typed for a supertype of OnScreenFrame be stored
            // in the queue.
            pendingActions.add((Function1<OnScreenFrame, Unit>) action);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();

        // Registers every stored listener with the attached tree's observer, including listeners
        // added before attachment.
        for (ViewTreeObserver.OnScrollChangedListener listener : this.scrollListeners) {
            viewTreeObserver.addOnScrollChangedListener(listener);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();

        // Listeners are removed before the superclass detaches, while the attached tree's observer
        // is still returned. They stay in scrollListeners so the next attach re-registers them.
        for (ViewTreeObserver.OnScrollChangedListener listener : this.scrollListeners) viewTreeObserver.removeOnScrollChangedListener(listener);
        super.onDetachedFromWindow();
    }

}
