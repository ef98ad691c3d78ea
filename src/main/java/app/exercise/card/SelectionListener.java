/*
 * Adapts a two-argument callback carrying a start and end index into a SetSelection event
 * dispatched through the owning fragment's eventHandler.
 */
package app.exercise.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectionListener extends Lambda implements Function2 {
    public final ExerciseFragment owner;

    public SelectionListener(ExerciseFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Both arguments are cast to Number, so any boxed numeric type works; a non-numeric
        // argument throws ClassCastException.
        owner.eventHandler.dispatch(new ExerciseEvent.SetSelection(((Number) first).intValue(), ((Number) second).intValue()));
        return Unit.INSTANCE;
    }
}
