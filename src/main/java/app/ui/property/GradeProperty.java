/*
 * Gives Kotlin reflection a property reference that reads the grade of an exercise card model,
 * shared through one static instance.
 */
package app.ui.property;

import app.cards.ExerciseCardModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

/** Property reference to {@link ExerciseCardModel}'s grade. */
public final class GradeProperty extends PropertyReference1Impl {
  public static final KProperty1 instance = new GradeProperty();

  public GradeProperty() {
    super(ExerciseCardModel.class, "grade",
        "getGrade()I", 0);
  }

  @Override
  public Object get(Object receiver) {
    return ((ExerciseCardModel) receiver).getGrade();
  }
}
