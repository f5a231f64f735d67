/*
 * Records a film trailer being played, keyed by flow, film id and film title.
 */
package nz.co.garlerex.android.movie.abc.analytics

class PlayFilmTrailerAnalyticsEvent(flow: String, filmId: String, filmTitle: String): VistaAnalyticsEvent {

	override val name: String
		get() = "Play Film Trailer"
	/**
	 * Stored at construction.
	 */
	override val properties = mapOf(
		Pair("Flow", flow),
		Pair("Film Id", filmId),
		Pair("Film Title", filmTitle))
}
