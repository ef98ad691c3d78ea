/*
 * Gives Kotlin reflection a reference to an exercise state's hint selection, shared through one
 * static instance.
 */
package app.ui.property;

import app.study.session2.Exercise.ExerciseState;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

/** Property reference to {@link ExerciseState}'s hint selection. */
public final class HintSelectionProperty extends PropertyReference1Impl {
  public static final KProperty1 instance = new HintSelectionProperty();

  public HintSelectionProperty() {
    // The JVM descriptor is split over two string literals, which the compiler joins into one
    // constant.
    super(ExerciseState.class, "hintSelection",
        "getHintSelection()Lcom/evverix/forgetmenot/domain"
            + "/interactor/exercise/HintSelection;", 0);
  }

  @Override
  public Object get(Object receiver) {
    return ((ExerciseState) receiver).getHintSelection();
  }
}
