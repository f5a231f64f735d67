/*
 * Absorbs session-id errors by logging them at debug level only.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import timber.log.Timber

internal object SetUserSessionIdFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d(it)
    }
}
