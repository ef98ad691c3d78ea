/*
 * Wraps ExerciseCardModel's isLearned as a shared KProperty1. Its get returns the primitive
 * boolean boxed as a Boolean Object.
 */
package app.ui.quiz;

import app.cards.ExerciseCardModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class LearnedProperty extends PropertyReference1Impl {
    public static final KProperty1 instance = new LearnedProperty();

    public LearnedProperty() {
        super(ExerciseCardModel.class, "isLearned", "isLearned()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ExerciseCardModel) obj).isLearned();
    }
}
