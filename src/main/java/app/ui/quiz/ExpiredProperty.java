/*
 * Exposes ExerciseCardState's isExpired as a shared KProperty1. The getter returns a primitive
 * boolean, which get boxes into a Boolean Object.
 */
package app.ui.quiz;

import app.study.session2.ExerciseModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class ExpiredProperty extends PropertyReference1Impl {
    public static final KProperty1 instance = new ExpiredProperty();

    public ExpiredProperty() {
        super(ExerciseModel.ExerciseCardState.class, "isExpired", "isExpired()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ExerciseModel.ExerciseCardState) obj).isExpired();
    }
}
