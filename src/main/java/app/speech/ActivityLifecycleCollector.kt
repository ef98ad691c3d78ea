/*
 * Extension on SpeakerImpl that handles activity lifecycle events, ignoring them once the scope is
 * inactive. On resume it switches to the default entry's engine and clears the pause flag. On
 * pause it sets that flag.
 */
package app.speech

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

internal suspend fun SpeakerImpl.collectActivityLifecycleEvents(
    scope: CoroutineScope,
    flow: Flow<ActivityLifecycleEvent>
) {
    flow.collect { event ->
        if (scope.isActive) {
            when (event) {
                is ActivityLifecycleEvent.Resumed -> {
                    engines.firstOrNull { it.isDefault }?.let { item ->
                        setEngine(item.owner.defaultEngine)
                        // A name mismatch resets the engine. Otherwise every listed engine is
                        // removed and then reported ready again.
                        if (tts.engineName != item.name) {
                            resetEngine()
                        } else {
                            engines.forEach { removeEngine(it) }
                            onEnginesReady()
                            notifyEngines()
                        }
                    }
                    isPausedByActivity = false
                }

                is ActivityLifecycleEvent.Paused -> {
                    isPausedByActivity = true
                }

                else -> Unit
            }
        }
    }
}
