/*
 * Event named Film Select, sending the flow and how many cinemas are involved.
 */
package nz.co.garlerex.android.movie.abc.analytics

class FilmSelectAnalyticsEvent(val flow: String, val numberOfCinemas: Int) : VistaAnalyticsEvent {
    override val name: String get() = "Film Select"
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow, "Number of Cinemas" to numberOfCinemas)
}
