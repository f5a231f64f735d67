/*
 * Sealed base for ticket actions, so a when can cover subtypes exhaustively.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

sealed class TicketActionType
