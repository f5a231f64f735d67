/*
 * Error state of the home page, carrying a message string.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class StateError(val message: String) : HomePageStatus()
