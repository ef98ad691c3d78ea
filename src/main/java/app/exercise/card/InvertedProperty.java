/*
 * Property reference that reads isInverted from an ExerciseCardState, with a primitive boolean
 * getter, shared as a single KProperty1 INSTANCE.
 */
package app.exercise.card;

import app.study.session2.ExerciseModel.ExerciseCardState;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class InvertedProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new InvertedProperty();

    public InvertedProperty() {
        super(ExerciseCardState.class, "isInverted", "isInverted()Z", 0);
    }

    @Override
    public Object get(Object card) {
        // The boolean result is boxed to Boolean because get returns Object.
        return ((ExerciseCardState) card).isInverted();
    }
}
