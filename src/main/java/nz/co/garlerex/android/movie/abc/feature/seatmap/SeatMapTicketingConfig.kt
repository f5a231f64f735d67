/*
 * Sealed root for seat map ticketing configurations; no subclasses are declared here.
 */
package nz.co.garlerex.android.movie.abc.feature.seatmap

sealed class SeatMapTicketingConfig
