/*
 * Event named Concession Delivery Choice, sending the flow and the concession flow type under the
 * Delivery Option key.
 */
package nz.co.garlerex.android.movie.abc.analytics

class ConcessionFlowTypeContinueAnalyticsEvent(val flow: String, val concessionFlowType: String) :
    VistaAnalyticsEvent {
    override val name: String get() = "Concession Delivery Choice"
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow, "Delivery Option" to concessionFlowType)
}
