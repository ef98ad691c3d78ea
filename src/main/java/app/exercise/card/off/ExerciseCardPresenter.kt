package app.exercise.card.off

import app.ui.visible.LearnStatus

/** The card page that the label belongs to: the exercise screen. */
typealias ExerciseCardViewHolder = app.exercise.card.ExerciseFragment

/** Receives a tap on the card's learned / expired label. */
interface ExerciseCardPresenter {
    fun onCardLabelClick(status: LearnStatus)
}
