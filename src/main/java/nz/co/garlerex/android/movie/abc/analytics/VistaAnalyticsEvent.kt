/*
 * Defines the name and property map that every analytics event supplies.
 */
package nz.co.garlerex.android.movie.abc.analytics

interface VistaAnalyticsEvent {
	/**
	 * Implementers override this; the default is placeholder text.
	 */
	val name: String
		get() = "Event Name TBD"
	/**
	 * Defaults to a new empty map on each read, used by events that override nothing.
	 */
	val properties: Map<String, Any>
		get() = mutableMapOf()
}
