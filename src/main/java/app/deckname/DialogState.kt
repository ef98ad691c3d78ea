package app.deckname

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The deck-name dialog's state: the name typed so far. */
class DialogState(typedName: String) {
    private val typedNameFlow = MutableStateFlow(typedName)

    var typedName: String
        get() = typedNameFlow.value
        set(value) {
            typedNameFlow.value = value
        }

    /** The values of [property], the one property this state has, as they change. */
    fun observe(@Suppress("UNUSED_PARAMETER") property: KProperty1<DialogState, String>): Flow<String> = typedNameFlow
}
