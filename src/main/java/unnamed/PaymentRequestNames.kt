package unnamed

/** A payment of the order, under the name the Qantas points payment gives it. */
typealias PaymentApiModel = PaymentRequest
