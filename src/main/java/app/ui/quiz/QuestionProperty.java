/*
 * Exposes ExerciseCardModel's getQuestion as a reusable KProperty1 named question. Its get casts
 * the argument to ExerciseCardModel before reading the String.
 */
package app.ui.quiz;

import app.cards.ExerciseCardModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class QuestionProperty extends PropertyReference1Impl {
    public static final KProperty1 instance = new QuestionProperty();

    public QuestionProperty() {
        super(ExerciseCardModel.class, "question", "getQuestion()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ExerciseCardModel) obj).getQuestion();
    }
}
