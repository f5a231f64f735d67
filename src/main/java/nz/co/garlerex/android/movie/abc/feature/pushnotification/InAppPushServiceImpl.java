/*
 * Relays in-app notifications: sendPushNotification first records each notification in
 * PendingNotificationStorage and then emits it on a shared PublishSubject, which
 * getNotificationSource exposes as a Flowable.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import androidx.annotation.NonNull;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import com.google.inject.Inject;

public class InAppPushServiceImpl implements InAppPushService {

    private final PendingNotificationStorage pendingNotificationStorage;

    /**
     * A PublishSubject delivers only to current subscribers, so a notification sent while none is
     * subscribed reaches only the storage.
     */
    private final PublishSubject<PendingNotification> source;

    @Inject
    public InAppPushServiceImpl(PendingNotificationStorage pendingNotificationStorage) {
        this.pendingNotificationStorage = pendingNotificationStorage;
        this.source = PublishSubject.create();
    }

    @Override
    public Flowable<PendingNotification> getNotificationSource() {
        // BUFFER queues items that were emitted but not yet requested, so a subscriber can pull
        // them one at a time.
        return source.toFlowable(BackpressureStrategy.BUFFER);
    }

    @Override
    public void sendPushNotification(@NonNull PendingNotification notification) {
        pendingNotificationStorage.addItem(notification);
        source.onNext(notification);
    }
}
