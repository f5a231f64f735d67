/*
 * Records a session choice, sending the flow and the bookedDaysAdvance count as properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

class SessionSelectAnalyticsEvent(
	val flow: String,
	val bookedDaysAdvance: Int
): VistaAnalyticsEvent {

	override val name: String
		get() = "Session Select"
	/**
	 * Built fresh on each read.
	 */
	override val properties: Map<String, Any>
		get() = mapOf(
			Pair("Flow", flow),
			Pair("Booked Days Advance", bookedDaysAdvance))
}
