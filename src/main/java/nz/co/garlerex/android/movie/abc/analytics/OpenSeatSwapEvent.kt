/*
 * Names the event for opening seat swap from a booking, with no properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

class OpenSeatSwapEvent: VistaAnalyticsEvent {

	override val name: String
		get() = "Open Seat Swap From Booking"
	override val properties: Map<String, Any>
		get() = mapOf()
}
