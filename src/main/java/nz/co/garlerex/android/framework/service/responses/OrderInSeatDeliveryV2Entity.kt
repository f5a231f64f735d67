/*
 * Immutable value pairing a session id and seat entity with a free-text comment.
 */
package nz.co.garlerex.android.framework.service.responses

data class OrderInSeatDeliveryV2Entity(
    val sessionId: String,
    val seat: OrderInSeatDeliverySeatV2Entity,
    val comment: String
)
