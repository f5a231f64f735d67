/*
 * Checks whether the device has a connected network, and holds a flag for whether Okta is enabled.
 */
package nz.co.garlerex.android.movie.abc.ui.utils

import android.content.Context
import android.net.ConnectivityManager

object OktaUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // No active network gives false, as does one that exists but is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun isOktaEnabled() = !"https://example.com".contains("example.com", false) && "".isNotEmpty()
}
