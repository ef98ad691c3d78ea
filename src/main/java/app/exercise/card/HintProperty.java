/*
 * Property reference that reads the hint string from an ExerciseCardState through getHint, shared
 * as a single KProperty1 INSTANCE.
 */
package app.exercise.card;

import app.study.session2.ExerciseModel.ExerciseCardState;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class HintProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new HintProperty();

    public HintProperty() {
        super(ExerciseCardState.class, "hint", "getHint()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object card) {
        // The cast means passing anything other than an ExerciseCardState throws
        // ClassCastException.
        return ((ExerciseCardState) card).getHint();
    }
}
