/*
 * Event named ItemGrid Search, sending the current flow as its only property.
 */
package nz.co.garlerex.android.movie.abc.analytics

class ConcessionSearchAnalyticsEvent(val flow: String) : VistaAnalyticsEvent {
    override val name: String get() = "ItemGrid Search"
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow)
}
