/*
 * Contract for turning device tokens and received push payloads into banner events, which
 * subscribers get through showNotificationBanner.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification

import io.reactivex.Observable

interface NotificationBannerViewModel {
    val showNotificationBanner: Observable<PendingNotification>
    fun applicationReceivedDeviceToken(token: String?)
    fun applicationReceivedPush(pushPayload: Map<String, String>)
    fun airshipApplicationReceivedPush(pushPayload: Map<String, String>)
}
