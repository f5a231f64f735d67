/*
 * Converts incoming push payloads into PendingNotification objects and emits them on a subject
 * that backs showNotificationBanner. Plain pushes branch on their action type: booking updates
 * refresh one booking through the repository and emit nothing, help pushes reset the help
 * repository and emit a rewritten message, and all others emit as built. Airship pushes always
 * emit, taking the body from the Airship alert key. Only observers subscribed before a push
 * arrives receive its banner.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification

import com.google.inject.Inject

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.db.BookingStorage
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpRepository
import nz.co.garlerex.android.movie.mobileApi.json.Json

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber
import io.reactivex.Observable

class NotificationBannerViewModelImpl @Inject constructor(private val pushService: PushService,
                                                          private val getHelpRepository: GetHelpRepository,
                                                          val bookingsRepository: BookingsRepository,
                                                          private val bookingStorage: BookingStorage,
                                                          val loyaltyService: LoyaltyService,
                                                          val stringResources: StringResources) : NotificationBannerViewModel {

    /**
     * Exposed as Observable so callers can subscribe but cannot push values into the subject.
     */
    override val showNotificationBanner: Observable<PendingNotification>
        get() = showNotificationBannerPS

    /**
     * PublishSubject keeps no replay, so banners emitted while nobody is subscribed are lost.
     */
    private val showNotificationBannerPS: PublishSubject<PendingNotification> = PublishSubject.create<PendingNotification>()

    /**
     * Same mapping as buildNotification, except that the body comes from the Airship alert key
     * instead of "body".
     */
    private fun buildAirshipNotification(pushPayload: Map<String, String>): PendingNotification {
        val pendingNotification = PendingNotification()
        pendingNotification.body = pushPayload["com.urbanairship.push.ALERT"]
        pendingNotification.action = pushPayload["action"]
        pendingNotification.actionArg = pushPayload["actionarg"]

        pendingNotification.messageId = pushPayload["msgid"]

        // A missing or empty msgid falls back to a fixed id, so messageId is never null or empty.
        if (pushPayload["msgid"] == null || pushPayload["msgid"]!!.isEmpty()) {
            pendingNotification.messageId = "default_message_id"
        }

        // Converting the millisecond clock to Int keeps only its low 32 bits, so the value can be
        // negative and repeats about every 49.7 days (2^32 ms); two pushes in the same millisecond
        // share it.
        pendingNotification.pushId = System.currentTimeMillis().toInt()
        pendingNotification.notificationId = pushPayload["notificationid"]
        // same value as NotificationCompat.PRIORITY_MAX
        pendingNotification.priority = 2

        return pendingNotification
    }

    /**
     * Copies body, action, actionarg, msgid and notificationid straight from the payload; absent
     * keys leave those fields null.
     */
    private fun buildNotification(pushPayload: Map<String, String>): PendingNotification {
        val pendingNotification = PendingNotification()
        pendingNotification.body = pushPayload["body"]
        pendingNotification.action = pushPayload["action"]
        pendingNotification.actionArg = pushPayload["actionarg"]

        pendingNotification.messageId = pushPayload["msgid"]

        if (pushPayload["msgid"] == null || pushPayload["msgid"]!!.isEmpty()) {
            pendingNotification.messageId = "default_message_id"
        }

        pendingNotification.pushId = System.currentTimeMillis().toInt()
        pendingNotification.notificationId = pushPayload["notificationid"]
        // same value as NotificationCompat.PRIORITY_MAX
        pendingNotification.priority = 2

        return pendingNotification
    }

    /**
     * Logs the token and hands it to the push service even when it is null.
     */
    override fun applicationReceivedDeviceToken(token: String?) {
        Timber.d("Refreshed token: " + token)
        pushService.storeRegistrationId(token)
    }

    override fun applicationReceivedPush(pushPayload: Map<String, String>) {

        Timber.d("Message pushPayload payload: $pushPayload")

        val pendingNotification: PendingNotification

        // The action key may be absent, so getActionType receives whatever the map holds,
        // including null.
        when (PushConst.getActionType(pushPayload["action"])) {
            PushConst.ActionType.BookingUpdated -> {
                // actionarg carries the BookingId, CinemaId and ParentBookingId keys named on
                // BookingPushNotificationPayload.
                val pushBookingDetails = Json.parse(pushPayload["actionarg"], BookingPushNotificationPayload::class.java)

                var bookingId = pushBookingDetails.bookingId
                val cinemaId = pushBookingDetails.cinemaId
                val parentBookingId = pushBookingDetails.parentBookingId

                // The parent is only used when it is non-empty and bookingId has no local details.
                // Example: BookingId B2, ParentBookingId B1, storage lacks B2, so B1 is refreshed;
                // with no parent, B2 is refreshed even if not stored.
                if (parentBookingId != null && parentBookingId.isNotEmpty()) {
                    if (bookingStorage.loadBookingDetailsForId(bookingId) == null) {
                        // fall back to the parent booking when this booking isn't stored locally
                        bookingId = parentBookingId
                    }
                }
                // Refreshes the single booking using the member's loyalty id; the returned value
                // is ignored and no banner is emitted for booking updates.
                bookingsRepository.getSingleBookingPromise(bookingId, cinemaId, false, loyaltyService.loyaltyMemberId)
            }

            else -> {
                // The action type is evaluated again here to separate help pushes from every other
                // non-booking action.
                when (PushConst.getActionType(pushPayload["action"])) {
                    PushConst.ActionType.Help -> {
                        // A help push with a missing or empty body is dropped before any
                        // repository reset or emission.
                        if (pushPayload["body"] == null || pushPayload["body"]!!.isEmpty()) {
                            return
                        }

                        // Both help repository setters receive null before the banner is built.
                        getHelpRepository.updateTime(null)
                        getHelpRepository.update(null)
                        pendingNotification = buildNotification(pushPayload)
                        // A non-empty actionarg is prefixed to the accepted message: actionarg "X"
                        // gives "X, " followed by the string resource.
                        if (pendingNotification.actionArg != null && pendingNotification.actionArg!!.isNotEmpty()) {
                            pendingNotification.body = pendingNotification.actionArg!! + ", " + stringResources.getString(R.string.get_help_accepted_message)
                        } else {
                            pendingNotification.body = stringResources.getString(R.string.get_help_accepted_message)
                        }

                        // Clearing action and actionArg leaves the help banner with no action to
                        // perform.
                        pendingNotification.action = null
                        pendingNotification.actionArg = null
                    }

                    else -> pendingNotification = buildNotification(pushPayload)
                }
                // Reached for help pushes with a body and for every other non-booking action.
                showNotificationBannerPS.onNext(pendingNotification)
            }
        }

    }

    override fun airshipApplicationReceivedPush(pushPayload: Map<String, String>) {
        try {
            pushPayload["com.urbanairship.in_app"]?.let { payloadString ->
                val payload = JSONObject(payloadString)

                val actions = payload.getJSONObject("actions")

                // Using the actions dictionary to get the actions array
                val actionsArray = actions.getJSONArray("actions")
                for (i in 0..actionsArray.length() - 1) {
                    val action = actionsArray.getJSONObject(i)
                    action.optString("title")
                }
            }
        } catch (err: JSONException) {
            // A malformed in_app payload is only printed; the banner below is still built and
            // emitted.
            err.printStackTrace()

        }

        // Runs whether in_app was absent, parsed or malformed.
        val pendingNotification = buildAirshipNotification(pushPayload)

        showNotificationBannerPS.onNext(pendingNotification)
    }

}
