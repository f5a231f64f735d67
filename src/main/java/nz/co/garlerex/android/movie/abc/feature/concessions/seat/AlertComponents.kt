/*
 * Carries a warning alert's message text and its cancel and okay button labels.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.seat

data class AlertComponents(val message: String, val cancel: String, val okay: String)
