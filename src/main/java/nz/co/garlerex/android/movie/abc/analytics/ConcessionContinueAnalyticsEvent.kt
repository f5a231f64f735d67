/*
 * Event named ItemGrid Continue, sending the flow and whether the order has concessions.
 */
package nz.co.garlerex.android.movie.abc.analytics

class ConcessionContinueAnalyticsEvent(val flow: String, val hasConcession: Boolean) : VistaAnalyticsEvent {
    override val name: String get() = "ItemGrid Continue"
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow, "Has Concessions" to hasConcession)

}
