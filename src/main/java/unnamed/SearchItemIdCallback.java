package unnamed;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.core.presentation.screen.search.SearchEvent;
import com.evverix.forgetmenot.presentation.screen.search.SearchFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that receives a search item id and returns Unit. id 0 reports a click and
 * 1 reports a long click.
 */
public final class SearchItemIdCallback extends Lambda implements Function1 {
  // Selects which of the search item actions this instance performs.
  public final int id;
  public final Object target;

  public SearchItemIdCallback(int id, Object target) {
    super(1);
    this.id = id;
    this.target = target;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (id) {
      default: throw new NullPointerException();
      case 0:
        // The argument must be a Number, and any boxed numeric type is converted to long. Null
        // fails with NullPointerException and other types fail with ClassCastException.
        long clickedItemId = ((Number) argument).longValue();
        ExerciseEventHandlerBase clickHandler =
            ((SearchFragment) target).controller;
        // Without a controller the click is dropped. Case 1 does the same for long clicks.
        if (clickHandler != null) {
          clickHandler.dispatch(new SearchEvent.ItemClicked(clickedItemId));
        }
        return Unit.INSTANCE;
      case 1:
        long longClickedItemId = ((Number) argument).longValue();
        ExerciseEventHandlerBase longClickHandler =
            ((SearchFragment) target).controller;
        if (longClickHandler != null) {
          longClickHandler.dispatch(new SearchEvent.ItemLongClicked(longClickedItemId));
        }
        return Unit.INSTANCE;
    }
  }
}
