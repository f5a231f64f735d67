/*
 * This is a one-method contract, and each implementation decides what cleanup releases.
 */
package nz.co.garlerex.android.movie.abc.utils

/**
 * Holds resources (subscriptions, listeners) that its owner releases with cleanup when done.
 */
interface VistaCleanable {
    fun cleanup()
}
