/*
 * Handles clicks in a DeckListFragment's sorting menu. caseIndex 0 closes sortingPopup. Indices 1
 * to 5 send SortCriterionSelected with Name, CreatedAt, LastTestedAt, FrequencyOfUse and Task, in
 * that order, and 6 and 7 send the two extra-option events. Anything else throws
 * NullPointerException. Every event goes to the fragment's controller and is dropped when
 * controller is null.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.decklist.DeckListFragment;
import app.client.android.flashcards.screen.decklist.events.FirstExtraOptionClicked;
import app.client.android.flashcards.screen.decklist.events.SecondExtraOptionClicked;
import app.client.android.flashcards.screen.decklist.events.SortCriterionSelected;
import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;

public final class SortOrderClickListener implements View.OnClickListener {
    /**
     * Selects the action; indices 0 to 7 are handled.
     */
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Each case returns on its own, so no case falls through, whether or not the handler or
        // popup is null.
        switch (this.caseIndex) {
            case 0:
                // Only case 0 dismisses sortingPopup; the criterion cases do not touch it, and a
                // null popup makes this click a no-op.
                PopupWindow popupWindow = ((DeckListFragment) this.target).sortingPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 1:
                // Each criterion case builds a new SortCriterionSelected around one SortCriterion
                // constant; for example, case 3 sends SortCriterionSelected(LastTestedAt).
                ExerciseEventHandlerBase nameHandler = ((DeckListFragment) this.target).controller;
                if (nameHandler != null) {
                    nameHandler.dispatch(new SortCriterionSelected(SortCriterion.Name));
                    return;
                }
                return;
            case 2:
                ExerciseEventHandlerBase createdAtHandler = ((DeckListFragment) this.target).controller;
                if (createdAtHandler != null) {
                    createdAtHandler.dispatch(new SortCriterionSelected(SortCriterion.CreatedAt));
                    return;
                }
                return;
            case 3:
                ExerciseEventHandlerBase lastTestedAtHandler = ((DeckListFragment) this.target).controller;
                if (lastTestedAtHandler != null) {
                    lastTestedAtHandler.dispatch(new SortCriterionSelected(SortCriterion.LastTestedAt));
                    return;
                }
                return;
            case 4:
                ExerciseEventHandlerBase frequencyOfUseHandler = ((DeckListFragment) this.target).controller;
                if (frequencyOfUseHandler != null) {
                    frequencyOfUseHandler.dispatch(new SortCriterionSelected(SortCriterion.FrequencyOfUse));
                    return;
                }
                return;
            case 5:
                ExerciseEventHandlerBase taskHandler = ((DeckListFragment) this.target).controller;
                if (taskHandler != null) {
                    taskHandler.dispatch(new SortCriterionSelected(SortCriterion.Task));
                    return;
                }
                return;
            case 6:
                // The extra options use shared singleton events rather than a new object per
                // click, and they carry no criterion.
                ExerciseEventHandlerBase firstExtraOptionHandler = ((DeckListFragment) this.target).controller;
                if (firstExtraOptionHandler != null) {
                    firstExtraOptionHandler.dispatch(FirstExtraOptionClicked.INSTANCE);
                    return;
                }
                return;
            case 7:
                ExerciseEventHandlerBase secondExtraOptionHandler = ((DeckListFragment) this.target).controller;
                if (secondExtraOptionHandler != null) {
                    secondExtraOptionHandler.dispatch(SecondExtraOptionClicked.INSTANCE);
                    return;
                }
                return;
            // Covers any index above 7 or below 0.
            default:
                throw new NullPointerException();
        }
    }

    /**
     * caseIndex and target are fixed here. target must be a DeckListFragment, or the cast in
     * onClick throws ClassCastException.
     */
    public SortOrderClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
