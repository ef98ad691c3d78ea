/*
 * Kotlin property reference that reads isAnswerCorrect from an ExerciseCardState, so code
 * expecting a KProperty1 can select that field; one shared INSTANCE serves every caller.
 */
package app.exercise.card;

import app.study.session2.ExerciseModel.ExerciseCardState;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class AnswerCorrectProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new AnswerCorrectProperty();

    public AnswerCorrectProperty() {
        // The signature names a getter returning a boxed Boolean rather than a primitive, so get
        // hands back that object as is.
        super(ExerciseCardState.class, "isAnswerCorrect", "isAnswerCorrect()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object card) {
        return ((ExerciseCardState) card).isAnswerCorrect();
    }
}
