/*
 * `rawValue` holds each flow's exact analytics text, spaces included, independent of the
 * constant's name.
 */
package nz.co.garlerex.android.movie.abc.analytics

/**
 * How the food and drink of an order reaches the customer, as analytics reports it.
 */
enum class AnalyticsConcessionFlowType(val rawValue: String) {
    DeliveryWithBooking("Delivery With Booking"),
    DeliveryWithoutBooking("Delivery Without Booking"),
    Pickup("Pickup")
}
