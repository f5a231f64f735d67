/*
 * Immutable value pairing a dialog title with its message text.
 */
package nz.co.garlerex.android.movie.abc.feature.dialog

data class DialogInfo(val title: String, val message: String)
