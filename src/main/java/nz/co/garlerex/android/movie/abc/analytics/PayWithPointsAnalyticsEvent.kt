/*
 * Reports a pay-with-points choice with counts of concessions and tickets plus the points balance
 * and spend.
 */
package nz.co.garlerex.android.movie.abc.analytics

class PayWithPointsAnalyticsEvent(
	val flow: String,
	val eligibleConcessionCount: Int,
	val selectedConcessionCount: Int,
	val selectedTicketCount: Int,
	val availablePointsBalance: Double,
	val totalPointsSpend: Double
): VistaAnalyticsEvent {

	override val name: String
		get() = "Pay With Points"
	/**
	 * A fresh map is built from the constructor values on each read, so all six entries are always
	 * present.
	 */
	override val properties: Map<String, Any>
		get() = mapOf(
			Pair("Flow", flow),
			Pair("Eligible Concession Count", eligibleConcessionCount),
			Pair("Selected Concession Count", selectedConcessionCount),
			Pair("Selected Ticket Count", selectedTicketCount),
			Pair("Available Points Balance", availablePointsBalance),
			Pair("Total Points Spend", totalPointsSpend)
		)
}
