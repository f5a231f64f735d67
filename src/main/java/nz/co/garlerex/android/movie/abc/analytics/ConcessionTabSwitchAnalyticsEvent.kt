/*
 * Event named ItemGrid TabSwitch, sending the current flow as its only property.
 */
package nz.co.garlerex.android.movie.abc.analytics

class ConcessionTabSwitchAnalyticsEvent(val flow: String) : VistaAnalyticsEvent {
    override val name: String get() = "ItemGrid TabSwitch"
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow)
}
