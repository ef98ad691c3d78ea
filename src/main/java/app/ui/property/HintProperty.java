/*
 * Gives Kotlin reflection a reference to the hint property of an exercise card state, reachable
 * through the shared instance field.
 */
package app.ui.property;

import app.study.session2.ExerciseModel.ExerciseCardState;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

/** Property reference to {@link ExerciseCardState}'s hint. */
public final class HintProperty extends PropertyReference1Impl {
  public static final KProperty1 instance = new HintProperty();

  public HintProperty() {
      super(ExerciseCardState.class, "hint", "getHint()Ljava/lang/String;", 0);
   }

   @Override
   public Object get(Object receiver) {
      // The cast throws ClassCastException when the receiver is not an ExerciseCardState.
      return ((ExerciseCardState)receiver).getHint();
   }
}
