/*
 * Records the teaser ticket sign-in event, whose only property is the flow.
 */
package nz.co.garlerex.android.movie.abc.analytics

class TeaserTicketSignInAnalyticsEvent(val flow: String): VistaAnalyticsEvent {

	override val name: String
		get() = "Teaser Ticket SignIn"
	override val properties: Map<String, Any>
		get() = mapOf(Pair("Flow", flow))
}
