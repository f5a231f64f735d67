/*
 * Records continuing from ticket selection, whose only property is the flow.
 */
package nz.co.garlerex.android.movie.abc.analytics

class TicketsContinueAnalyticsEvent(val flow: String): VistaAnalyticsEvent {

	override val name: String
		get() = "Tickets Continue"
	override val properties: Map<String, Any>
		get() = mapOf(Pair("Flow", flow))
}
