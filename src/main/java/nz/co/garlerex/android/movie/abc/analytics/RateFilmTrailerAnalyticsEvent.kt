/*
 * Records a like or dislike of a film trailer along with the film details.
 */
package nz.co.garlerex.android.movie.abc.analytics

class RateFilmTrailerAnalyticsEvent(
	flow: String,
	filmId: String,
	filmTitle: String,
	liked: Boolean): VistaAnalyticsEvent {

	override val name: String
		get() = "Rate Film Trailer"

	/**
	 * The Boolean is sent as text: true gives "Like", false gives "Dislike".
	 */
	override val properties = mapOf(
		Pair("Flow", flow),
		Pair("Film Id", filmId),
		Pair("Film Title", filmTitle),
		Pair("Rating", if (liked) "Like" else "Dislike"))
}
