/*
 * Event named ItemGrid Item Add, sending the current flow as its only property.
 */
package nz.co.garlerex.android.movie.abc.analytics

class ConcessionItemAddAnalyticsEvent(val flow: String) : VistaAnalyticsEvent {
    override val name: String get() = "ItemGrid Item Add"
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow)
}
