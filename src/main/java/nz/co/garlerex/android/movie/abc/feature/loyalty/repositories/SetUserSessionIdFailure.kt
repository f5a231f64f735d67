package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import timber.log.Timber as Logger2

/**
 * Session id errors are only logged at debug level, never rethrown.
 */
internal object SetUserSessionIdFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger2.d(it)
    }
}
