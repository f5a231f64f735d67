/*
 * Event named Booking Add Food, sending the current flow as its only property.
 */
package nz.co.garlerex.android.movie.abc.analytics

class BookingAddFoodAnalyticsEvent(val flow: String) : VistaAnalyticsEvent {
    override val name: String get() = "Booking Add Food"
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow)
}
