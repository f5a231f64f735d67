/*
 * Holds an empty-state message and whether a spinner is shown.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

data class SessionsEmptyContainerModel(val message: String, val showSpinner: Boolean)
