/*
 * Event named ItemGrid Delivery Choice, sending the flow, whether concessions are present and the
 * chosen delivery option label.
 */
package nz.co.garlerex.android.movie.abc.analytics

class ConcessionDeliveryChoiceAnalyticsEvent(val flow: String, val hasConcession: Boolean, val deliveryOption: String) : VistaAnalyticsEvent {
    override val name: String get() = "ItemGrid Delivery Choice"
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow, "Has Concessions" to hasConcession, "Delivery Option" to deliveryOption)

}
