/*
 * Flattens a booking into display rows of name, quantity and price in cents. The given session's
 * tickets come first, sorted by description. The booking's concessions follow, sorted by a
 * comparator the factory supplies.
 */
package nz.co.garlerex.android.movie.abc.models

import nz.co.garlerex.android.movie.abc.comparators.IComparatorFactory
import java.util.Collections

/**
 * Can be either a Concession or a Ticket
 */
class OrderItem(
    val name: String,
    val quantity: Int?,
    val priceInCents: Long) {

    override fun toString(): String {
        return "OrderItem{" +
            "name='" + name + '\''.toString() +
            ", quantity=" + quantity +
            ", priceInCents='" + priceInCents + '\''.toString() +
            '}'.toString()
    }

    companion object {
        fun buildOrderItemViewModels(comparatorFactory: IComparatorFactory, booking: Booking,
                                     sessionId: String): MutableList<OrderItem> {
            val orderItems = mutableListOf<OrderItem>()
            // Tickets are added only for a non-empty session id, and that session must then exist
            // or the !! throws.
            if (!sessionId.isNullOrEmpty()) {
                        val session = booking.getSession(sessionId)
                        val tickets = session!!.tickets
                        // Sorts the ticket list in place by description before any rows are built.
                        Collections.sort(tickets) { ticket, ticket1 ->
                            ticket.description.compareTo(
                                ticket1.description
                                )
                        }
                        for (ticket in tickets) {
                            // Each row carries the ticket's computed final price, widened to Long.
                            val cost = ticket.calculateFinalPriceInCents()
                            orderItems.add(OrderItem(ticket.description, ticket.quantity, cost.toLong()))
                        }
                    }

            val concessions = booking.concessions
            if (concessions != null) {
                // Concessions are also sorted in place, then listed after the tickets.
                Collections.sort(concessions, comparatorFactory.bookingConcessionComparator)
                for (concession in booking.concessions) {
                    val costInCents = concession.costInCents
                    orderItems.add(OrderItem(concession.description, concession.quantityBooked, costInCents.toLong()))
                }
            }

            // An empty session id and null concessions give an empty list.
            return orderItems
        }
    }
}
