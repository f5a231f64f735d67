/*
 * Receives FCM push messages and token refreshes and routes each either to the Airship SDK or to
 * NotificationBannerViewModel. On creation the service injects its dependencies, registers the
 * notification channel and subscribes to the view model's showNotificationBanner stream. Each
 * PendingNotification emitted there is stored, tracked if it has an action, and then the
 * notification updater is asked to refresh. The isAirShip flag is set when an Airship alert
 * arrives and decides where a later refreshed token is sent.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.inject.Inject
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushProviderBridge
import com.urbanairship.push.fcm.FcmPushProvider
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.TrackingService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class VistaFirebaseMessagingService : FirebaseMessagingService() {

    @Inject private lateinit var notificationBannerViewModel: NotificationBannerViewModel
    @Inject private lateinit var notificationUpdater: NotificationUpdater
    @Inject private lateinit var pendingNotificationStorage: PendingNotificationStorage
    @Inject private lateinit var trackingService: TrackingService

    private var isAirShip = false

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this step; the
        // channel's name reuses the id string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = getString(R.string.default_notification_channel_id)
            val name = getString(R.string.default_notification_channel_id)
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(id, name, importance)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Injection must come before the subscription below, which reads the lateinit fields and
        // would otherwise throw UninitializedPropertyAccessException.
        Injection.getInjector().injectMembers(this)

        createNotificationChannel()
        notificationBannerViewModel.showNotificationBanner.subscribeBy(onError = { Timber.e(it) }, onNext = { sendNotification(it) })
    }

    private fun sendNotification(notification: PendingNotification) {
        pendingNotificationStorage.addItem(notification)
        trackReceived(notification)
        notificationUpdater.update()
    }

    private fun trackReceived(notification: PendingNotification) {
        // A notification without an action is still stored and shown, but no received event is
        // tracked for it.
        notification.action ?: return
        val trackingSource = TrackingSource(notification.messageId, notification.notificationId, "Push")
        trackingService.trackReceived(trackingSource, notification.action, notification.actionArg)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val remoteMessageFrom: String? = remoteMessage.from

        Timber.d("From: " + remoteMessageFrom)

        val data = remoteMessage.data

        // A message with an empty data map is dropped before any routing.
        if (data.isEmpty()) return

        // Messages carrying an Airship alert are handed over to the Airship SDK
        data["com.urbanairship.push.ALERT"]?.let {
            isAirShip = true

            // The whole data map is wrapped in a PushMessage and processed through the bridge for
            // FcmPushProvider, and the view model is told about it separately.
            PushProviderBridge.processPush(FcmPushProvider::class.java, PushMessage(remoteMessage.data)).a(applicationContext)
            notificationBannerViewModel.airshipApplicationReceivedPush(data)
        } ?: run {
            notificationBannerViewModel.applicationReceivedPush(data)
        }
    }

    override fun onNewToken(refreshedToken: String) {
        // isAirShip stays false until this service instance has handled an Airship alert, so
        // before that every token goes to the view model.
        if (isAirShip) {
            PushProviderBridge.requestRegistrationUpdate(applicationContext, FcmPushProvider::class.java, refreshedToken)
        } else {
            notificationBannerViewModel.applicationReceivedDeviceToken(refreshedToken)
        }
    }

    companion object {
        const val defaultMessageId = "default_message_id"
    }
}
