/*
 * Names the menu feedback event and keeps the interface's empty property map.
 */
package nz.co.garlerex.android.movie.abc.analytics

class MenuFeedbackAnalyticsEvent: VistaAnalyticsEvent {

	override val name: String
		get() = "Menu Feedback"
}
