package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Each subtype fixes its own view type, and the adapter casts items by that type, so the two must
 * always match.
 */
sealed class TicketListItem(val type: TicketListItemType) {
    /**
     * Compares the identity of this object to the identity of [other]. Returns true if they are
     * the same item
     */
    abstract fun isItemTheSame(other: TicketListItem): Boolean
}
