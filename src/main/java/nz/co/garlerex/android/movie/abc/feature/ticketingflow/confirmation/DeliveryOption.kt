/*
 * Delivery choices for a concession order. getMappedDeliveryOption turns codes 1, 2 and 3 into
 * DELIVERY, PICKUP and ANY, and every other code into UNKNOWN.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

enum class DeliveryOption {

    UNKNOWN,
    DELIVERY,
    PICKUP,
    ANY,
    FORCED;

    companion object {
        fun getMappedDeliveryOption(value: Int): DeliveryOption = when (value) {
            1 -> DELIVERY
            2 -> PICKUP
            3 -> ANY
            else -> UNKNOWN
        }
    }
}
