package app.speech

import kotlinx.coroutines.flow.MutableStateFlow

/** Hands on the exercise's state after each change: the exercise screen shows [state]. */
class ExerciseStateProvider<T>(initial: T) {
    val state = MutableStateFlow(initial)

    fun update(value: T) {
        state.value = value
    }
}
