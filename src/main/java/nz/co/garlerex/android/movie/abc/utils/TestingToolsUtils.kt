/*
 * Throws an IllegalStateException on demand so the app crashes on purpose.
 */
package nz.co.garlerex.android.movie.abc.utils

object TestingToolsUtils {
    fun crashAppIntentionally() {
        @Suppress("TooGenericExceptionThrown")
        throw IllegalStateException("Settings -> Testing Tools -> Crash App Intentionally")
    }
}
