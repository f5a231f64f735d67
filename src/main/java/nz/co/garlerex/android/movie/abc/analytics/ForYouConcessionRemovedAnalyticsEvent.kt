/*
 * Describes removing a For You concession item, using the same property keys as the add event.
 */
package nz.co.garlerex.android.movie.abc.analytics

class ForYouConcessionRemovedAnalyticsEvent(hasModifiers: Boolean, flow: String): VistaAnalyticsEvent {

	override val name: String
		get() = "For You Concession Item Remove"
	/**
	 * Built once when the event is created.
	 */
	override val properties = mapOf(
		Pair("Flow", flow),
		Pair("Has Modifiers", hasModifiers))
}
