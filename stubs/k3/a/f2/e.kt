// Stands for kotlinx.coroutines.flow.Flow under its minified name; e() gives a Flow under it.
package k3.a.f2

import kotlinx.coroutines.flow.Flow

interface e<T> : Flow<T>

fun <T> Flow<T>.e(): e<T> = object : e<T>, Flow<T> by this {}
