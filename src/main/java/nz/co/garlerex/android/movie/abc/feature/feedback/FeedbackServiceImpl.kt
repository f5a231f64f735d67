/*
 * Implements FeedbackService by calling the mobile API and delegating the ask and reminder flags
 * to TrackingService. getFeedbackAvailability records whether the availability call succeeded, and
 * isFeedbackServiceAvailable reports that result. sendFeedback either reuses a pending promise
 * stored under "feedbackPromise" or builds a request carrying the message, reply address and a map
 * of app, device and cinema properties, then sends it with the user session id. getErrorMessage
 * turns errors into user-facing strings, and getFeedbackAvailability applies it to its own
 * failures.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback

import android.os.Build
import com.android.volley.VolleyError
import io.reactivex.internal.operators.completable.CompletableResumeNext
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.PromiseManager
import nz.co.garlerex.android.movie.abc.appservice.TrackingService
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithUserSessionIdRetry
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.utils.asCompletable
import nz.co.garlerex.android.movie.mobileApi.models.GetFeedbackAvailabilityRequest
import nz.co.garlerex.android.movie.mobileApi.models.SendFeedbackRequest
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi
import io.reactivex.Completable
import com.google.inject.Inject
import timber.log.Timber
import io.reactivex.internal.operators.completable.CompletableFromSingle

class FeedbackServiceImpl @Inject constructor(
    private val trackingService: TrackingService,
    private val userSessionManager: UserSessionManager,
    private val stringResources: StringResources,
    private val promiseManager: PromiseManager,
    internal val mobileApi: MobileApi
) : FeedbackService {

    /**
     * Starts false and changes only when a Completable from getFeedbackAvailability is subscribed
     * and terminates, so it reads false before any check has run.
     */
    private var feedbackServiceAvailable: Boolean = false

    /**
     * A fresh mutable map is built on each call, so sendFeedback can add cinema entries without
     * affecting later calls; the version entries are fixed, and the rest come from the app name
     * resource and android.os.Build.
     */
    override fun createPropertiesMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("App Version Name", "5.13.201")
            put("App Version Code", 28780565.toString())
            put("Customer", stringResources.getString(R.string.app_name))
            put("Git SHA", "f42ed1f9")
            put("Product", Build.PRODUCT)
            put("Model", Build.MODEL)
            put("Device", Build.DEVICE)
            put("Brand", Build.BRAND)
            // The release and incremental build values are joined with a comma into one entry.
            put("OS Version", "${Build.VERSION.RELEASE},${Build.VERSION.INCREMENTAL}")
        }
    }

    /**
     * Volley errors are classified by TaskSuccessState: a network failure yields the
     * check-connection message, and every other case yields the generic send-error message.
     * Non-Volley errors are logged first.
     */
    override fun getErrorMessage(error: Throwable): String = when (error) {
        is VolleyError ->
            when (TaskSuccessState.from(error)) {
                TaskSuccessState.FailedNetworkError -> stringResources.getString(R.string.list_empty_check_connection)
                TaskSuccessState.FailedBadData, TaskSuccessState.FailedServerError -> stringResources.getString(R.string.feedback_form_send_error)
                else -> stringResources.getString(R.string.feedback_form_send_error)
            }
        else -> {
            timber.log.Timber.d(error)
            stringResources.getString(R.string.feedback_form_send_error)
        }
    }

    override fun getFeedbackAvailability(): Completable {
        val availability = mobileApi.getFeedbackAvailability(GetFeedbackAvailabilityRequest())
                .doOnComplete { feedbackServiceAvailable = true }
                .doOnError { feedbackServiceAvailable = false }
        // Any error is replaced by a new Throwable whose message is the user-facing text, so
        // subscribers can show error.message directly; the original error is not attached as a
        // cause.
        return CompletableResumeNext(availability) { error -> Completable.error(Throwable(getErrorMessage(error))) }
    }

    override fun isFeedbackServiceAvailable(): Boolean = feedbackServiceAvailable

    override fun sendFeedback(feedback: Feedback): Completable {
        // If a feedback promise is already held, the caller gets a Completable built from that
        // promise instead of a second request.
        return if (promiseManager.contains("feedbackPromise")) {
            asCompletable<Any, Any, Any> { promiseManager["feedbackPromise"] }
        } else {
            SendFeedbackRequest().apply {
                replyToAddress = feedback.emailAddress
                message = feedback.message

                val propertiesMap = createPropertiesMap()
                val cinemaId = feedback.option.cinema.id
                val cinemaName = feedback.option.cinema.name
                // Cinema entries are added only when both id and name are present; otherwise
                // Cinema Name is set to General Feedback and no Cinema Id key exists.
                if (cinemaId != null && cinemaName != null) {
                    propertiesMap["Cinema Name"] = cinemaName
                    propertiesMap["Cinema Id"] = cinemaId
                } else {
                    propertiesMap["Cinema Name"] = "General Feedback"
                }
                message = feedback.message
                properties = propertiesMap
            }.let { request ->
                userSessionManager.sendWithUserSessionIdRetry { token ->
                    request.userSessionId = token.userSessionId

                    // Each run of this lambda first writes the supplied token's session id into
                    // the same request object. The Completable is turned into a Single emitting
                    // Unit for the session helper, then wrapped back into a Completable below.
                    mobileApi.sendFeedback(request)
                            .toSingleDefault(Unit)
                }
            }.let { single -> CompletableFromSingle(single) }
        }
    }

    /**
     * Both setters forward straight to TrackingService, which the getters below also read.
     */
    override fun setShouldAskForFeedback(shouldAsk: Boolean) {
        trackingService.setShouldAskForFeedback(shouldAsk)
    }

    override fun setShouldShowReminder(shouldShow: Boolean) {
        trackingService.setShouldShowReminder(shouldShow)
    }

    override fun shouldAskForFeedback(): Boolean {
        // Both conditions must hold: the tracked flag is set and the purchase count is divisible
        // by three. For example, counts of 0, 3 and 6 pass, while 4 does not.
        return trackingService.shouldAskForFeedback() && trackingService.purchaseSuccesses % 3 == 0
    }

    override fun shouldShowReminder(): Boolean {
        return trackingService.shouldShowReminder()
    }
}
