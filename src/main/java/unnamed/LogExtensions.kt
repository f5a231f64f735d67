package unnamed

import timber.log.Timber

/**
 * Logs this error at error level.
 */
fun Throwable.logError() = Timber.e(this)

/**
 * Logs this error at error level whatever the build, so that it is never left out.
 */
fun Throwable.logExceptionAlways() = Timber.e(this)

/**
 * Logs a warning.
 */
fun warn(message: String) = Timber.w(message)
