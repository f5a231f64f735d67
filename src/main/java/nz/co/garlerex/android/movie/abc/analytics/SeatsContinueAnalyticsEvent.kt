/*
 * Records continuing from seat selection and whether auto-assigned seats were changed.
 */
package nz.co.garlerex.android.movie.abc.analytics

class SeatsContinueAnalyticsEvent(
	val flow: String,
	val autoAssignedSeatsChanged: Boolean
): VistaAnalyticsEvent {

	override val name: String
		get() = "Seats Continue"

	/**
	 * Rebuilt from the constructor values on each read.
	 */
	override val properties: Map<String, Any>
		get() = mapOf(
			Pair("Flow", flow),
			Pair("Auto Assigned Seat Changed", autoAssignedSeatsChanged))
}
