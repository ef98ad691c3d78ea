package app.screen.exampleexercise

import app.db.model.IntervalDb
import com.evverix.forgetmenot.presentation.screen.exampleexercise.ExampleExerciseFragment

/** A tap on an interval gives the example card that interval's grade. */
class IntervalClickCallback(private val fragment: ExampleExerciseFragment) : (IntervalDb) -> Unit {
    override fun invoke(interval: IntervalDb) {
        fragment.card?.grade = interval.grade
        fragment.showGrade()
        fragment.intervalsPopup?.dismiss()
    }
}
