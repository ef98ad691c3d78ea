/*
 * Exposes one shared KProperty1 that reads the hint text of an ExerciseCardState, so the property
 * can be passed around as a value.
 */
package app.quiz.property;

import app.study.session2.ExerciseModel.ExerciseCardState;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

// Property reference to ExerciseCardState.hint, as generated for a Kotlin property reference
public final class HintReference extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new HintReference();

    public HintReference() {
        // The property name hint maps to the JVM getter getHint, which returns a String.
        super(ExerciseCardState.class, "hint", "getHint()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException here.
        return ((ExerciseCardState) receiver).getHint();
    }
}
