package app.base

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A model's property as it changes: [FlowModel.flowOf], under the name some callers use. */
fun <M : FlowModel, T> M.observe(property: KProperty1<M, T>): Flow<T> = this.flowOf(property)

/** A property of an object that does not change while it is watched: its value when the flow is collected. */
fun <R, T> R.observe(property: KProperty1<R, T>): Flow<T> = flowOf(property.get(this))
