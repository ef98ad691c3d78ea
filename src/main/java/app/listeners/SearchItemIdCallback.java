package app.listeners;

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

  public SearchItemIdCallback(int id, Object object) {
    super(1);
    this.id = id;
    this.target = object;
  }

  @Override
  public final Object invoke(Object object) {
    switch (id) {
      default: throw new NullPointerException();
      case 0:
        // The argument must be a Number, and any boxed numeric type is converted to long. Null
        // fails with NullPointerException and other types fail with ClassCastException.
        long longValue = ((Number) object).longValue();
        ExerciseEventHandlerBase exerciseEventHandlerBase =
            ((SearchFragment) target).controller;
        // Without a controller the click is dropped. Case 1 does the same for long clicks.
        if (exerciseEventHandlerBase != null) {
          exerciseEventHandlerBase.dispatch(new SearchEvent.ItemClicked(longValue));
        }
        return Unit.INSTANCE;
      case 1:
        long longValue1 = ((Number) object).longValue();
        ExerciseEventHandlerBase exerciseEventHandlerBase1 =
            ((SearchFragment) target).controller;
        if (exerciseEventHandlerBase1 != null) {
          exerciseEventHandlerBase1.dispatch(new SearchEvent.ItemLongClicked(longValue1));
        }
        return Unit.INSTANCE;
    }
  }
}
