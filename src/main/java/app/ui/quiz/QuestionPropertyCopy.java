/*
 * Presents ExerciseCardModel's getQuestion as a shared KProperty1 singleton. Casting in get means
 * that only ExerciseCardModel instances are accepted.
 */
package app.ui.quiz;

import app.cards.ExerciseCardModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class QuestionPropertyCopy extends PropertyReference1Impl {
    public static final KProperty1 instance = new QuestionPropertyCopy();

    public QuestionPropertyCopy() {
        super(ExerciseCardModel.class, "question", "getQuestion()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ExerciseCardModel) obj).getQuestion();
    }
}
