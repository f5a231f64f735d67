/*
 * A reactive-streams subscriber for pending notifications that passes each one to a Listener and
 * lets its user pull items singly or cancel.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import org.reactivestreams.Subscriber;

public interface InAppPushSubscriber extends Subscriber<PendingNotification> {
    void setListener(Listener listener);
    void cancelSubscription();

    /**
     * Request next in-app push instance from upstream.
     */
    void requestNext();

    interface Listener {
        void onNext(PendingNotification notification);
    }
}
