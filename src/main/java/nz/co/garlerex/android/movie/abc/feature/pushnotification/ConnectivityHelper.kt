/*
 * Connectivity can be learned two ways: poll isConnected, or set a Listener for onConnected and
 * onDisconnected. registerService takes a Context.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification

import android.content.Context

/**
 * Tells whether the device has a network, and tells a listener when that changes.
 */
interface ConnectivityHelper {
    interface Listener {
        fun onConnected()
        fun onDisconnected()
    }

    val isConnected: Boolean

    fun registerService(context: Context)

    fun unregisterService()

    fun setListener(listener: Listener)

    fun clearListener()
}
