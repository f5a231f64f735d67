/*
 * Pulls notifications one at a time: onSubscribe keeps the subscription and requests one item,
 * onNext hands each item to the listener, and nothing more arrives until requestNext is called.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import androidx.annotation.Nullable;

import org.reactivestreams.Subscription;

public class InAppPushSubscriberImpl implements InAppPushSubscriber {
    private InAppPushSubscriber.Listener listener;
    private Subscription subscription;

    @Override
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public void cancelSubscription() {
        // This and requestNext use the subscription stored by onSubscribe, so they must come after
        // subscribing.
        subscription.cancel();
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.subscription = subscription;
        requestNext();
    }

    @Override
    public void onNext(PendingNotification notification) {
        // A listener must be set before the first item is delivered, because it is called
        // directly.
        listener.onNext(notification);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void requestNext() {
        subscription.request(1L);
    }
}
