package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import io.reactivex.Flowable;

/**
 * Source of in-app push notifications plus the entry point that stores and emits them.
 */
public interface InAppPushService {
    /**
     * Get the flowable source for which in-app push service emits notifications from.
     *
     * @return The flowable source.
     */
    Flowable<PendingNotification> getNotificationSource();

    /**
     * Send an in-app push notification.
     *
     * @param notification The in-app push notification.
     */
    void sendPushNotification(PendingNotification notification);
}
