/*
 * Tracks network connectivity by registering itself as a receiver for connectivity-change
 * broadcasts and forwarding each change to at most one listener. registerService stores the
 * context that isConnected reads, and onReceive replaces it with the broadcast's context. Until
 * registerService runs, isConnected is false and unregisterService does nothing. Connected here
 * only means the system reports an active network.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class ConnectivityHelperImpl : BroadcastReceiver(), ConnectivityHelper {
    private var listener: ConnectivityHelper.Listener? = null
    private var context: Context? = null

    override fun clearListener() {
        listener = null
    }

    override val isConnected: Boolean
        get() = isConnected(context)

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        if (isConnected(context)) {
            listener?.onConnected()
        } else {
            listener?.onDisconnected()
        }
    }

    override fun registerService(context: Context) {
        this.context = context
        // Matches the connectivity-change broadcast action string, so onReceive fires on each
        // network change the system broadcasts.
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        this.context?.registerReceiver(this, filter)
    }

    override fun setListener(listener: ConnectivityHelper.Listener) {
        this.listener = listener
    }

    /**
     * Uses the last stored context; Android throws IllegalArgumentException if this receiver is
     * not currently registered.
     */
    override fun unregisterService() {
        context?.unregisterReceiver(this)
    }

    /**
     * Returns false with no context; otherwise true whenever activeNetworkInfo is non-null.
     */
    private fun isConnected(context: Context?): Boolean {
        if (context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork != null
        }
        return false
    }
}
