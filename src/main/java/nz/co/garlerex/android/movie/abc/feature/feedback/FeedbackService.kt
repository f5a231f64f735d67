/*
 * Contract for checking feedback availability, sending feedback, building device properties,
 * mapping errors to messages, and reading or setting the ask and reminder flags.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback

import io.reactivex.Completable

interface FeedbackService {

    fun createPropertiesMap(): MutableMap<String, String>

    fun getFeedbackAvailability(): Completable

    fun isFeedbackServiceAvailable(): Boolean

    fun sendFeedback(feedback: Feedback): Completable

    fun getErrorMessage(error: Throwable): String

    fun shouldShowReminder(): Boolean

    fun shouldAskForFeedback(): Boolean

    fun setShouldAskForFeedback(shouldAsk: Boolean)

    fun setShouldShowReminder(shouldShow: Boolean)
}
