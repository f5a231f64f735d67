/*
 * Records the tickets sign-in event, whose only property is the flow.
 */
package nz.co.garlerex.android.movie.abc.analytics

class TicketsSignInAnalyticsEvent(val flow: String): VistaAnalyticsEvent {

	override val name: String
		get() = "Tickets SignIn"
	override val properties: Map<String, Any>
		get() = mapOf(Pair("Flow", flow))
}
