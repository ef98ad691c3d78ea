/*
 * Three holders that each name one FullscreenSettings flag by property reference: exercise, card
 * player and other places.
 */
package app.settings

import app.speech.fullscreen.FullscreenSettings

internal object ExerciseFullscreenOption {
    val property = FullscreenSettings::inExercise
}

internal object CardPlayerFullscreenOption {
    val property = FullscreenSettings::inCardPlayer
}

internal object OtherPlacesFullscreenOption {
    val property = FullscreenSettings::inOtherPlaces
}
