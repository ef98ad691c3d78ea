/*
 * Backs each property declared with flowProperty by its own MutableStateFlow, stored under the
 * property's name when the delegate is provided. Reads and writes of the property go through that
 * flow, so flowOf can later hand the same flow to watchers, who then see every assignment.
 */
package app.base

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A model whose properties can be watched: [flowOf] gives a property's values as they change.
 */
open class FlowModel {
    private val flows = HashMap<String, MutableStateFlow<Any?>>()

    protected fun <T> flowProperty(initial: T) =
        PropertyDelegateProvider<FlowModel, ReadWriteProperty<FlowModel, T>> { _, declared ->
            val flow = MutableStateFlow<Any?>(initial).also { flows[declared.name] = it }
            object : ReadWriteProperty<FlowModel, T> {
                @Suppress("UNCHECKED_CAST")
                override fun getValue(thisRef: FlowModel, property: KProperty<*>): T = flow.value as T

                override fun setValue(thisRef: FlowModel, property: KProperty<*>, value: T) {
                    flow.value = value
                }
            }
        }

    /**
     * Throws NoSuchElementException for a property not made with flowProperty, as Map.getValue
     * does for a missing key.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> flowOf(property: KProperty1<*, T>): Flow<T> = flows.getValue(property.name) as Flow<T>
}
