/*
 * Records continuing from payment, with the flow and the chosen payment type as properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

class PaymentContinueAnalyticsEvent(
	val flow: String,
	val paymentType: String
): VistaAnalyticsEvent {

	override val name: String
		get() = "Payment Continue"
	override val properties: Map<String, Any>
		get() = mapOf(
			Pair("Flow", flow),
			Pair("Payment Type", paymentType))
}
