package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.models.Film

/**
 * Bundles an optional film with title and session-details text.
 */
data class TicketListHeaderViewData(
    val film: Film?,
    val filmTitle: String,
    val sessionDetails: String
)
