/*
 * Event named Summary ExpressPay, sending the flow, whether concessions are present and the
 * express payment type as properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

class ExpressPaymentAnalyticsEvent(val flow: String, val hasConcession: Boolean, val paymentType: String) : VistaAnalyticsEvent {
    override val name: String get() = "Summary ExpressPay"
    override val properties: Map<String, Any> get() =
        mapOf("Flow" to flow,
              "Has Concessions" to hasConcession,
              "Express Payment Type" to paymentType)
}
