/*
 * Declares the delivery state a concession screen exposes; only comment is writable, while the
 * availability flag and the seat controller are read-only.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.base

import nz.co.garlerex.android.movie.abc.feature.concessions.delivery.DeliverySeatsController

/**
 * Delivery part of a concession screen: whether the order can be delivered, the seats to deliver
 * to and the comment for the delivery.
 */
interface IConcessionDeliveryViewModel {
    val deliveryAvailable: Boolean
    val deliverySeatsController: DeliverySeatsController
    var comment: String?
}
