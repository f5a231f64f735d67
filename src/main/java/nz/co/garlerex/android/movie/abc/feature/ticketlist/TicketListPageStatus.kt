/*
 * The three states a ticket list page can be in: loading, error or success.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

enum class TicketListPageStatus {
    LOADING,
    ERROR,
    SUCCESS
}
