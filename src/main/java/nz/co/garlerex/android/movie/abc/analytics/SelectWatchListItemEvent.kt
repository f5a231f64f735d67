/*
 * Records picking a film from the watchlist, tagged with the flow and film id.
 */
package nz.co.garlerex.android.movie.abc.analytics

class SelectWatchListItemEvent(val flow: String, val filmId: String): VistaAnalyticsEvent {

	override val name: String
		get() = "Watchlist Item Select"
	override val properties: Map<String, Any>
		get() = mapOf(
			Pair("Flow", flow),
			Pair("Film Id", filmId))
}
