/*
 * Event named Feedback Submitted, with no properties of its own.
 */
package nz.co.garlerex.android.movie.abc.analytics

class FeedbackSubmittedAnalyticsEvent() : VistaAnalyticsEvent {
    override val name: String get() = "Feedback Submitted"
}
