/*
 * Carries a single message string and has no other state or behaviour.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.models

data class AdvancedBookingModel(val message: String)
