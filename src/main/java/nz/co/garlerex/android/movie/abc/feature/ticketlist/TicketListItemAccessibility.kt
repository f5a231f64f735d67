/*
 * Single accessibility row; its identity check matches only this object, so DiffUtil treats it as
 * one stable item.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

object TicketListItemAccessibility : TicketListItem(TicketListItemType.VIEW_TYPE_ACCESSIBILITY) {
    override fun isItemTheSame(other: TicketListItem): Boolean {
        return other is TicketListItemAccessibility
    }
}
