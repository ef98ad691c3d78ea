// Stands for kotlinx.coroutines.flow's filterNotNull flow under its minified name.
package k3.a.f2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class p<T : Any>(upstream: Flow<T?>) : Flow<T> by upstream.filterNotNull()
