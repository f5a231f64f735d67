/*
 * Event named Cinema Select, sending the current flow as its only property.
 */
package nz.co.garlerex.android.movie.abc.analytics

class CinemaSelectAnalyticsEvent(val flow: String) : VistaAnalyticsEvent {
    override val name: String get() = "Cinema Select"
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow)
}
