/*
 * The three states a ticket quantity stepper can be in.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

enum class TicketStepperState {
    ENABLED,
    DISABLED,
    HIDDEN
}
