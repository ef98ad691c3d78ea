package app.speech

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where work that should not hold up the screen runs. */
val backgroundContext: CoroutineContext = Dispatchers.Default
