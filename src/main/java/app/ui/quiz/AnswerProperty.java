/*
 * Wraps ExerciseCardModel's getAnswer as a reusable KProperty1 named answer, so code can read a
 * card's answer String through Kotlin's property-reference APIs.
 */
package app.ui.quiz;

import app.cards.ExerciseCardModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class AnswerProperty extends PropertyReference1Impl {
    public static final KProperty1 instance = new AnswerProperty();

    public AnswerProperty() {
        super(ExerciseCardModel.class, "answer", "getAnswer()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ExerciseCardModel) obj).getAnswer();
    }
}
