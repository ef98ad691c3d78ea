package app.listeners;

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

  public FileFormatCallback(int id, Object object) {
    super(1);
    this.id = id;
    this.target = object;
  }

  @Override
  public final Object invoke(Object object) {
    switch (id) {
      // Ids other than 0, 1 and 2 throw NullPointerException.
      default: throw new NullPointerException();
      case 0:
        FileFormat fileFormat = (FileFormat) object;
        // A null format fails here, before any event is sent or the popup is touched.
        Intrinsics.checkNotNullParameter(fileFormat, "fileFormat");
        ExerciseEventHandlerBase exerciseEventHandlerBase =
            ((FileFormatFragment) target).controller;
        // A missing controller skips the event, but the popup below is still dismissed.
        if (exerciseEventHandlerBase != null) {
          exerciseEventHandlerBase.dispatch(new FileFormatEvent.FileFormatSelected(fileFormat));
        }
        PopupWindow popupWindow =
            ((FileFormatFragment) target).popup;
        // The popup is dismissed after the dispatch in every case, so the menu closes whatever
        // action was chosen. A null popup is ignored.
        if (popupWindow != null) {
          popupWindow.dismiss();
        }
        return Unit.INSTANCE;
      case 1:
        FileFormat fileFormat1 = (FileFormat) object;
        Intrinsics.checkNotNullParameter(fileFormat1, "fileFormat");
        ExerciseEventHandlerBase exerciseEventHandlerBase1 =
            ((FileFormatFragment) target).controller;
        if (exerciseEventHandlerBase1 != null) {
          exerciseEventHandlerBase1.dispatch(new FileFormatEvent.EditFileFormatButtonClicked(fileFormat1));
        }
        PopupWindow popupWindow1 =
            ((FileFormatFragment) target).popup;
        if (popupWindow1 != null) {
          popupWindow1.dismiss();
        }
        return Unit.INSTANCE;
      case 2:
        FileFormat fileFormat2 = (FileFormat) object;
        Intrinsics.checkNotNullParameter(fileFormat2, "fileFormat");
        ExerciseEventHandlerBase exerciseEventHandlerBase2 =
            ((FileFormatFragment) target).controller;
        if (exerciseEventHandlerBase2 != null) {
          exerciseEventHandlerBase2.dispatch(new FileFormatEvent.ViewFileFormatButtonClicked(fileFormat2));
        }
        PopupWindow popupWindow2 =
            ((FileFormatFragment) target).popup;
        if (popupWindow2 != null) {
          popupWindow2.dismiss();
        }
        return Unit.INSTANCE;
    }
  }
}
