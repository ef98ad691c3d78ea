/*
 * Maps six click sources on a ChoicePanelFragment to events, chosen by caseIndex. Indices 0 to 4
 * send FirstOptionClicked through FifthOptionClicked, in that order, to the fragment's
 * choiceController, so index 3 sends FourthOptionClicked. Index 5 sends ButtonClicked to a
 * different field, controller, and any other index throws NullPointerException. Each branch reads
 * its handler at click time, so a handler assigned after the listener is built is still seen.
 */
package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.choice.ChoiceEvent;
import app.client.android.flashcards.screen.choice.panel.ChoicePanelEvent;
import app.client.android.flashcards.screen.choice.panel.ChoicePanelFragment;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The checks run from index 0 upward and each failed test falls into the next one, so the
        // branch for index 0 sits at the bottom of the method.
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                if (this.caseIndex != 2) {
                    if (this.caseIndex != 3) {
                        if (this.caseIndex != 4) {
                            if (this.caseIndex == 5) {
                                // Index 5 is the only branch that reads controller rather than
                                // choiceController.
                                ExerciseEventHandlerBase handler = ((ChoicePanelFragment) this.target).controller;
                                if (handler != null) {
                                    handler.dispatch(ChoicePanelEvent.ButtonClicked.INSTANCE);
                                    return;
                                }
                                return;
                            }
                            throw new NullPointerException();
                        }
                        ExerciseEventHandlerBase handler = ((ChoicePanelFragment) this.target).choiceController;
                        // With a null choiceController the option click is dropped with no other
                        // effect.
                        if (handler != null) {
                            handler.dispatch(ChoiceEvent.FifthOptionClicked.INSTANCE);
                        }
                    } else {
                        ExerciseEventHandlerBase handler = ((ChoicePanelFragment) this.target).choiceController;
                        if (handler != null) {
                            handler.dispatch(ChoiceEvent.FourthOptionClicked.INSTANCE);
                        }
                    }
                } else {
                    ExerciseEventHandlerBase handler = ((ChoicePanelFragment) this.target).choiceController;
                    if (handler != null) {
                        handler.dispatch(ChoiceEvent.ThirdOptionClicked.INSTANCE);
                    }
                }
            } else {
                ExerciseEventHandlerBase handler = ((ChoicePanelFragment) this.target).choiceController;
                if (handler != null) {
                    handler.dispatch(ChoiceEvent.SecondOptionClicked.INSTANCE);
                }
            }
        } else {
            ExerciseEventHandlerBase handler = ((ChoicePanelFragment) this.target).choiceController;
            if (handler != null) {
                handler.dispatch(ChoiceEvent.FirstOptionClicked.INSTANCE);
            }
        }
    }

    /**
     * Both fields are final, so a listener's index and target never change after construction.
     */
    public ChoiceClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
