/*
 * Turns each step of the feedback prompt into an analytics event sent through the injected
 * `IAnalyticsService`. Most steps send an anonymous `VistaAnalyticsEvent` with only a name. The
 * prompt event also carries the "After Purchase" flag, which `setOrderCompletionPrompt` must set
 * before `trackPrompt` is called. The submitted form uses its own event class.
 */
package nz.co.garlerex.android.movie.abc.analytics

/**
 * Tracks the steps of the feedback prompt: shown, the answers given, and where they led.
 */
class FeedbackAnalyticsHelper(private val analyticsService: IAnalyticsService) {

    /**
     * Stays false until it is set, so a prompt tracked without a prior `setOrderCompletionPrompt`
     * reports "After Purchase" as false.
     */
    private var orderCompletionPrompt = false

    /**
     * Whether the prompt was shown after a purchase was completed; sent with the prompt event.
     */
    fun setOrderCompletionPrompt(orderCompletionPrompt: Boolean) {
        this.orderCompletionPrompt = orderCompletionPrompt
    }

    fun trackPrompt() = track("Feedback Prompt", mapOf("After Purchase" to orderCompletionPrompt))

    fun trackIsEnjoyingApp() = track("Feedback Enjoying App")

    fun trackIsNotEnjoyingApp() = track("Feedback Not Enjoying App")

    fun trackDeclineEmailFeedback() = track("Feedback Email Declined")

    fun trackDeclineAppStoreFeedback() = track("Feedback App Store Declined")

    fun trackShowFeedbackEmailForm() = track("Feedback Email Form")

    fun trackRedirectToAppStore() = track("Feedback App Store")

    fun trackSubmittedFeedbackForm() = analyticsService.trackEvent(FeedbackSubmittedAnalyticsEvent())

    private fun track(eventName: String, eventProperties: Map<String, Any> = emptyMap()) {
        analyticsService.trackEvent(object : VistaAnalyticsEvent {
            override val name: String get() = eventName
            override val properties: Map<String, Any> get() = eventProperties
        })
    }
}
