/*
 * Describes adding a For You concession item as a named event with flow and modifier properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

class ForYouConcessionAddedAnalyticsEvent(hasModifiers: Boolean, flow: String): VistaAnalyticsEvent {

	override val name: String
		get() = "For You Concession Item Add"
	/**
	 * Built once at construction.
	 */
	override val properties = mapOf(
		Pair("Flow", flow),
		Pair("Has Modifiers", hasModifiers))
}
