/*
 * Turns a click into one action on a CardInversionFragment held as an untyped target. The action
 * is either back navigation through the fragment's activity or a dispatch of one of the fixed
 * inversion choices to the fragment's controller. The target is cast at click time, so it must be
 * a CardInversionFragment for every id in use.
 */
package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.core.presentation.screen.cardinversion.CardInversionEvent;
import com.evverix.forgetmenot.presentation.screen.cardinversion.CardInversionFragment;

/**
 * Click handler for the card inversion screen. id 0 navigates back, and 1 to 4 each send one
 * singleton event.
 */
public final class CardInversionClickListener implements View.OnClickListener {
  // Selects which of the screen's click actions this instance performs.
  public final int id;
  /**
   * Cast to CardInversionFragment on each click, so a target of another type fails with a
   * ClassCastException only when the view is clicked.
   */
  public final Object target;

  public CardInversionClickListener(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      // The constructor does not check id, so an id outside 0 to 4 throws NullPointerException at
      // click time.
      default: throw new NullPointerException();
      case 0:
        ((CardInversionFragment) target).requireActivity().onBackPressed();
        return;
      case 1:
        ExerciseEventHandlerBase offController =
            ((CardInversionFragment) target).controller;
        // A null controller makes the click a no-op, and the same check guards cases 2 to 4.
        if (offController != null) {
          offController.dispatch(CardInversionEvent.OffButtonClicked.INSTANCE);
        }
        return;
      case 2:
        ExerciseEventHandlerBase onController =
            ((CardInversionFragment) target).controller;
        if (onController != null) {
          onController.dispatch(CardInversionEvent.OnButtonClicked.INSTANCE);
        }
        return;
      case 3:
        ExerciseEventHandlerBase everyOtherLapController =
            ((CardInversionFragment) target).controller;
        if (everyOtherLapController != null) {
          everyOtherLapController.dispatch(CardInversionEvent.EveryOtherLapButtonClicked.INSTANCE);
        }
        return;
      case 4:
        ExerciseEventHandlerBase randomlyController =
            ((CardInversionFragment) target).controller;
        if (randomlyController != null) {
          randomlyController.dispatch(CardInversionEvent.RandomlyButtonClicked.INSTANCE);
        }
        return;
    }
  }
}
