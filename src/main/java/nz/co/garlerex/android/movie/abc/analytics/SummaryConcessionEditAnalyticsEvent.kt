/*
 * Records editing a concession item on the summary, tagged with the flow.
 */
package nz.co.garlerex.android.movie.abc.analytics

class SummaryConcessionEditAnalyticsEvent(val flow: String):VistaAnalyticsEvent {

	override val name: String
		get() = "Summary Item Edit"
	override val properties: Map<String, Any>
		get() = mapOf(Pair("Flow", flow))
}
