package unnamed

/** A stored ticket type, under the names the ticket type mapper, storage and barcode response give it. */
typealias TicketTypeModel = TicketTypeStorageModel
typealias Ticket = TicketTypeStorageModel

/** The stored ticket type row, under the name the database and ticket mapper give it. */
typealias TicketType3 = TicketTypeRoomModel

/** The stored discount row, under the name the database gives it. */
typealias DiscountEntity = DiscountRoomModel
