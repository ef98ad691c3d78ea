/*
 * Forwards a preset id to a PresetView's controller. It wraps the id in FirstPresetAction for
 * caseIndex 0 or SecondPresetAction for caseIndex 1, and other indices throw NullPointerException.
 */
package unnamed;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.deckeditor.decksettings.preset.PresetEvent;

import com.evverix.forgetmenot.presentation.screen.deckeditor.decksettings.preset.PresetView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PresetIdHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final Object target;

    @Override
    public final Object invoke(Object argument) {
        if (this.caseIndex != 0) {
            if (this.caseIndex == 1) {
                // Accepts any Number and widens it, so an Integer 42 and a Long 42 both give
                // presetId 42; a null argument throws on longValue.
                long presetId = ((Number) argument).longValue();
                ExerciseEventHandlerBase handler = ((PresetView) this.target).controller;
                // When controller is null the id is dropped and Unit is still returned.
                if (handler != null) {
                    handler.dispatch(new PresetEvent.SecondPresetAction(presetId));
                }
                return Unit.INSTANCE;
            }
            throw new NullPointerException();
        }
        long presetId = ((Number) argument).longValue();
        ExerciseEventHandlerBase handler = ((PresetView) this.target).controller;
        if (handler != null) {
            handler.dispatch(new PresetEvent.FirstPresetAction(presetId));
        }
        return Unit.INSTANCE;
    }

    public PresetIdHandler(int caseIndex, Object target) {
        // Arity 1 matches the single id argument.
        super(1);
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
