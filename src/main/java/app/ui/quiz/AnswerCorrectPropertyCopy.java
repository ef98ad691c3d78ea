/*
 * Exposes the isAnswerCorrect getter of ExerciseModel.ExerciseCardState as a shared Kotlin
 * KProperty1 singleton. Its get casts the argument to that state type and returns the getter's
 * boxed Boolean unchanged.
 */
package app.ui.quiz;

import app.study.session2.ExerciseModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class AnswerCorrectPropertyCopy extends PropertyReference1Impl {
    public static final KProperty1 instance = new AnswerCorrectPropertyCopy();

    public AnswerCorrectPropertyCopy() {
        super(ExerciseModel.ExerciseCardState.class, "isAnswerCorrect", "isAnswerCorrect()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ExerciseModel.ExerciseCardState) obj).isAnswerCorrect();
    }
}
