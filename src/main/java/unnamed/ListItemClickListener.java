/*
 * Sends one of three button events to a ListItemView's controller. caseIndex 0, 1 and 2 give
 * FirstButtonClicked, SecondButtonClicked and ThirdButtonClicked, and any other index throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.client.android.flashcards.screen.listitem.ListItemEvent;
import app.client.android.flashcards.screen.listitem.ListItemView;

public final class ListItemClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // controller is used without a null check, so it must be set on the ListItemView before
        // any click reaches this listener.
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                if (this.caseIndex == 2) {
                    ((ListItemView) this.target).controller.dispatch(ListItemEvent.ThirdButtonClicked.INSTANCE);
                    return;
                }
                throw new NullPointerException();
            }
            ((ListItemView) this.target).controller.dispatch(ListItemEvent.SecondButtonClicked.INSTANCE);
            return;
        }
        ((ListItemView) this.target).controller.dispatch(ListItemEvent.FirstButtonClicked.INSTANCE);
    }

    public ListItemClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
