/*
 * Holds two named DispatcherContext constants and builds state flows, storing StateMarkers.NULL
 * for a null value.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

internal object Dispatchers2 {
    @JvmField
    val NONE = DispatcherContext("NONE")
    @JvmField
    val PENDING = DispatcherContext("PENDING")

    @JvmStatic
    fun createStateFlow(value: Any?): MutableStateFlow<Any> = MutableStateFlow(value ?: StateMarkers.NULL)
}
