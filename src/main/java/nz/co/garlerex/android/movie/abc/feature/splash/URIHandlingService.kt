/*
 * Takes only a non-null Uri, and returns no result.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import android.net.Uri

/**
 * Keeps a link the app was opened with, for the launch flow to act on.
 */
interface URIHandlingService {
    fun handleReceivedURL(receivedUri: Uri)
}
