package app.speech.base

import android.app.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The base of the app's services: a coroutine scope that lives as long as the service. */
abstract class BaseService : Service() {
    val coroutineScope: CoroutineScope = MainScope()

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    /** Hands each value of the flow to [onChanged] while the service lives. */
    fun <T> Flow<T>.observe(onChanged: (T) -> Unit) {
        coroutineScope.launch { collect { onChanged(it) } }
    }
}
