/*
 * Exposes one shared KProperty1 that reads whether an ExerciseCardState is expired, so the
 * property can be passed around as a value.
 */
package app.quiz.property;

import app.study.session2.ExerciseModel.ExerciseCardState;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

// Property reference to ExerciseCardState.isExpired, as generated for a Kotlin property reference
public final class ExpiredReference extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new ExpiredReference();

    public ExpiredReference() {
        // The Z in the descriptor marks a primitive boolean return.
        super(ExerciseCardState.class, "isExpired", "isExpired()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The primitive boolean is autoboxed to Boolean to fit the Object return type.
        return ((ExerciseCardState) receiver).isExpired();
    }
}
