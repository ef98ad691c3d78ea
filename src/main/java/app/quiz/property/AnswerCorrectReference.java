/*
 * Exposes one shared KProperty1 that reads whether an ExerciseCardState's answer is correct, so
 * the property can be passed around as a value.
 */
package app.quiz.property;

import app.study.session2.ExerciseModel.ExerciseCardState;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

// Property reference to ExerciseCardState.isAnswerCorrect, as generated for a Kotlin property reference
public final class AnswerCorrectReference extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new AnswerCorrectReference();

    public AnswerCorrectReference() {
        // The descriptor names the JVM getter and its boxed Boolean return type.
        super(ExerciseCardState.class, "isAnswerCorrect", "isAnswerCorrect()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The cast means any receiver that is not an ExerciseCardState throws ClassCastException.
        return ((ExerciseCardState) receiver).isAnswerCorrect();
    }
}
