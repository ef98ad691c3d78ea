package app.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Popup windows of the screens. */
public final class Popups {
    private Popups() {}

    /** A popup window that shows content at its own size and closes on an outside tap. */
    public static PopupWindow create(View content) {
        return new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the popup at its anchor's start, below the anchor for Gravity.BOTTOM, else over it. */
    public static void show(PopupWindow popup, View anchor, int gravity) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? location[1] + anchor.getHeight() : location[1];
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], y);
    }
}
