/*
 * Names the continue step of seat swapping, sending no properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

class SeatSwapContinueEvent: VistaAnalyticsEvent {

	override val name: String
		get() = "Swap Seats Continue"
	override val properties: Map<String, Any>
		get() = mapOf()
}
