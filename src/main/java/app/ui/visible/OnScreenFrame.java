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

import s3.p.b.l;
import s3.s.c;

/**
 * The frame layout allowing you to detect whether the frame is on screen or not.
 */
public final class OnScreenFrame extends FrameLayout {

    public final ArrayList<ViewTreeObserver.OnScrollChangedListener> scrollListeners = new ArrayList<>();
    public LinkedList<l<OnScreenFrame, s3.i>> pendingActions;
    public boolean shown;
    /**
     * Cache of child views, keyed by view id.
     */
    public HashMap viewCache;

    /**
     * Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0.
     */
    public OnScreenFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, (AttributeSet) null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);

        setLayoutParams(new LayoutParams(-1, -1));

        addScrollListener(new ScrollWatcher(this));
        addOnLayoutChangeListener(new LayoutWatcher(this));

        this.pendingActions = new LinkedList<>();
    }

    /**
     * Whether this frame is on user's screen
     */
    public final boolean isOnScreen() {
        if (getWidth() == 0) return false;
        s3.s.e range = new s3.s.e(0, Resources.getSystem().getDisplayMetrics().widthPixels);
        c viewRange = new s3.s.e((int) this.getX(), (int) (this.getX() + (float) this.getWidth()));
        return range.b(viewRange.g) || range.b(viewRange.h);
    }

    /**
     * Returns the child view with the given id, looking it up once and caching the result.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            this.viewCache.put(id, found);
            view = found;
        }

        return view;
    }

    public final void addScrollListener(ViewTreeObserver.OnScrollChangedListener scrollListener) {
        this.scrollListeners.add(scrollListener);
        if (isAttachedToWindow()) this.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    public final void runPendingActions() {
        if (pendingActions.isEmpty()) return;
        for (l<OnScreenFrame, s3.i> action : pendingActions) action.C(this);
        pendingActions.clear();
    }

    public final void runWhenOnScreen(l<? super OnScreenFrame, s3.i> action) {
        if (shown && isOnScreen()) {
            runPendingActions();
            action.C(this);
        } else {
            pendingActions.add((l<OnScreenFrame, s3.i>) action);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Iterable<ViewTreeObserver.OnScrollChangedListener> listeners = this.scrollListeners;
        ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();

        for (ViewTreeObserver.OnScrollChangedListener listener : listeners) {
            viewTreeObserver.addOnScrollChangedListener(listener);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        Iterable<ViewTreeObserver.OnScrollChangedListener> listeners = this.scrollListeners;
        ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();

        for (ViewTreeObserver.OnScrollChangedListener listener : listeners) viewTreeObserver.removeOnScrollChangedListener(listener);
        super.onDetachedFromWindow();
    }

}
