package unnamed;

import android.view.View;

import java.util.Objects;

import app.common.EventHandler;
import app.screen.main.popup.MainPopupFragment;
import app.screen.main.popup.PopupEvents;

/**
 * For MainPopupFragment items. id 0 and id 1 dismiss the popup, then send FirstItemSelected or
 * SecondItemSelected respectively. Any other id throws NullPointerException.
 */
public final class PopupDismissListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (id != 0) {
            if (id != 1) {
                throw new NullPointerException();
            }
            // popupWindow must be non-null. Otherwise NullPointerException is thrown before any
            // event is sent.
            // The popup is dismissed before the event is sent, and it is dismissed even when no
            // handler exists.
            Objects.requireNonNull(((MainPopupFragment) target).popupWindow).dismiss();
            EventHandler eventHandler = ((MainPopupFragment) target).eventHandler;
            if (eventHandler != null) {
                eventHandler.send(PopupEvents.SecondItemSelected.INSTANCE);
            }
            return;
        }
        Objects.requireNonNull(((MainPopupFragment) target).popupWindow).dismiss();
        EventHandler eventHandler = ((MainPopupFragment) target).eventHandler;
        if (eventHandler != null) {
            eventHandler.send(PopupEvents.FirstItemSelected.INSTANCE);
        }
    }

    public PopupDismissListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
