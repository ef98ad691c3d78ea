package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.core.presentation.screen.cardfilter.CardFilterForAutoplayEvent;
import com.evverix.forgetmenot.presentation.screen.cardfilterforautoplay.CardFilterForAutoplayFragment;

/**
 * Click handler for the autoplay card filter screen. id 0 navigates back and 1 sends the start
 * event.
 */
public final class CardFilterForAutoplayClickListener implements View.OnClickListener {
  // Selects which of the screen's click actions this instance performs.
  public final int id;
  public final Object target;

  public CardFilterForAutoplayClickListener(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      // Any other id throws NullPointerException on click.
      default: throw new NullPointerException();
      case 0:
        ((CardFilterForAutoplayFragment) target).requireActivity().onBackPressed();
        return;
      case 1:
        ExerciseEventHandlerBase controller =
            ((CardFilterForAutoplayFragment) target).controller;
        // A null controller drops the start click silently.
        if (controller != null) {
          controller.dispatch(CardFilterForAutoplayEvent.StartButtonClicked.INSTANCE);
        }
        return;
    }
  }
}
