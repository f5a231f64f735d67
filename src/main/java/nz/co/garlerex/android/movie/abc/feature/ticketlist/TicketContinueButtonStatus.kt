/*
 * Lists the three states the ticket continue button can take.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

enum class TicketContinueButtonStatus {
    DISABLED,
    ENABLED,
    LOADING
}
