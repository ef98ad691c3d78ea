package unnamed;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.deckeditor.decksettings.preset.PresetEvent;

import com.evverix.forgetmenot.presentation.screen.deckeditor.decksettings.preset.PresetView;

/**
 * One-argument function for PresetView that takes a numeric value. Index 0 sends FirstPresetAction
 * and index 1 sends SecondPresetAction.
 */
public final class PresetIdHandler extends s3.p.c.l implements s3.p.b.l {
    public final int caseIndex;
    public final Object target;

    @Override
    public final Object C(Object obj) {
        int i = this.caseIndex;
        if (i != 0) {
            if (i == 1) {
                // Any Number is accepted and narrowed with longValue(), so an Integer works too. A
                // non-Number argument throws ClassCastException.
                long longValue = ((Number) obj).longValue();
                ExerciseEventHandlerBase handler = ((PresetView) this.target).controller;
                if (handler != null) {
                    handler.dispatch(new PresetEvent.SecondPresetAction(longValue));
                }
                return s3.i.a;
            }
            // Other indices throw NullPointerException.
            throw null;
        }
        long longValue2 = ((Number) obj).longValue();
        ExerciseEventHandlerBase handler2 = ((PresetView) this.target).controller;
        if (handler2 != null) {
            handler2.dispatch(new PresetEvent.FirstPresetAction(longValue2));
        }
        return s3.i.a;
    }

    public PresetIdHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.target = obj;
    }
}
