package unnamed

/** A seat of the order, under the name the seat map and delivery screens give it. */
typealias DeliverySeat = DeliverySeat2
