/*
 * Records opening the watchlist, tagged only with the flow it was opened from.
 */
package nz.co.garlerex.android.movie.abc.analytics

class OpenWatchListEvent(val flow: String): VistaAnalyticsEvent {

	override val name: String
		get() = "Watchlist Opened"
	override val properties: Map<String, Any>
		get() = mapOf(Pair("Flow", flow))
}
