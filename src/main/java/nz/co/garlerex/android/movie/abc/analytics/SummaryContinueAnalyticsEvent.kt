/*
 * Records continuing from the summary, with the flow and whether concessions are included.
 */
package nz.co.garlerex.android.movie.abc.analytics

class SummaryContinueAnalyticsEvent(val flow: String, val hasConcession: Boolean): VistaAnalyticsEvent {

	override val name: String
		get() = "Summary Continue"
	/**
	 * hasConcession is sent under the plural key "Has Concessions".
	 */
	override val properties: Map<String, Any>
		get() = mapOf(
			Pair("Flow", flow),
			Pair("Has Concessions", hasConcession))
}
