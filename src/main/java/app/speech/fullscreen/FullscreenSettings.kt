package app.speech.fullscreen

/** Where the app goes fullscreen. */
data class FullscreenSettings(
    var inExercise: Boolean,
    var inCardPlayer: Boolean,
    var inOtherPlaces: Boolean
)
