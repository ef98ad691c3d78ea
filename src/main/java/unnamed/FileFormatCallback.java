/*
 * Reacts to a chosen FileFormat on a FileFormatFragment. It wraps the format in one of three
 * events, hands that event to the fragment's controller when one is present, and then closes the
 * fragment's popup. The controller and popup are read from the fragment at call time, not stored
 * here, so whatever the fragment holds at that moment is used.
 */
package unnamed;

import android.widget.PopupWindow;

import app.client.core.domain.logic.importing.FileFormat;
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.core.presentation.screen.cardsimport.cardsfile.sourcetext.fileformat.FileFormatEvent;
import com.evverix.forgetmenot.presentation.screen.cardsimport.cardsfile.sourcetext.fileformat.FileFormatFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that takes a FileFormat. id chooses whether the format is selected,
 * edited or viewed, and every case returns Unit.
 */
public final class FileFormatCallback extends Lambda implements Function1 {
  // Selects which of the file format actions this instance performs.
  public final int id;
  public final Object target;

  public FileFormatCallback(int id, Object target) {
    // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
    super(1);
    this.id = id;
    this.target = target;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (id) {
      // An id other than 0 to 2 throws NullPointerException when invoked, not when constructed.
      default: throw new NullPointerException();
      case 0:
        FileFormat selectedFormat = (FileFormat) argument;
        // A null format throws before any event is sent or the popup is touched, and cases 1 and 2
        // check it the same way.
        Intrinsics.checkNotNullParameter(selectedFormat, "fileFormat");
        ExerciseEventHandlerBase selectionHandler =
            ((FileFormatFragment) target).controller;
        if (selectionHandler != null) {
          selectionHandler.dispatch(new FileFormatEvent.FileFormatSelected(selectedFormat));
        }
        // The popup is dismissed after the dispatch even when no controller exists, so a choice
        // closes the popup whenever one is set.
        PopupWindow popupAfterSelection =
            ((FileFormatFragment) target).popup;
        if (popupAfterSelection != null) {
          popupAfterSelection.dismiss();
        }
        return Unit.INSTANCE;
      case 1:
        FileFormat editedFormat = (FileFormat) argument;
        Intrinsics.checkNotNullParameter(editedFormat, "fileFormat");
        ExerciseEventHandlerBase editHandler =
            ((FileFormatFragment) target).controller;
        if (editHandler != null) {
          editHandler.dispatch(new FileFormatEvent.EditFileFormatButtonClicked(editedFormat));
        }
        PopupWindow popupAfterEdit =
            ((FileFormatFragment) target).popup;
        if (popupAfterEdit != null) {
          popupAfterEdit.dismiss();
        }
        return Unit.INSTANCE;
      case 2:
        FileFormat viewedFormat = (FileFormat) argument;
        Intrinsics.checkNotNullParameter(viewedFormat, "fileFormat");
        ExerciseEventHandlerBase viewHandler =
            ((FileFormatFragment) target).controller;
        if (viewHandler != null) {
          viewHandler.dispatch(new FileFormatEvent.ViewFileFormatButtonClicked(viewedFormat));
        }
        PopupWindow popupAfterView =
            ((FileFormatFragment) target).popup;
        if (popupAfterView != null) {
          popupAfterView.dismiss();
        }
        return Unit.INSTANCE;
    }
  }
}
