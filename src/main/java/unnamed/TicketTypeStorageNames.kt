/*
 * Gives extra names to the stored ticket type and discount row; each alias is the same type as its
 * target, not a new one.
 */
package unnamed

/** A stored ticket type, under the names the ticket type mapper, storage and barcode response give it. */
typealias TicketTypeModel = TicketTypeStorageModel
typealias Ticket = TicketTypeStorageModel

/** The stored discount row, under the name the database gives it. */
typealias DiscountEntity = DiscountRoomModel
