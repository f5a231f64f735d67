/*
 * Lets fragments attach callbacks to data-binding observables and have all of them detached
 * together in onStop. Both on and subscribeTo add the callback and record the observable and
 * callback as a pair in a set. onStop removes each recorded callback and then empties the set, so
 * every subscription lasts only until the next stop.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.observables.Event;

public abstract class SubscriberFragment extends Fragment {

    /**
     * Pairs an observable with the exact callback added to it, so onStop can remove that callback.
     * It uses identity equality, so subscribing the same pair twice stores two entries.
     */
    public static class Subscription {
        private final Observable observable;
        private final Observable.OnPropertyChangedCallback callback;

        private Subscription(Observable observable, Observable.OnPropertyChangedCallback callback) {
            this.observable = observable;
            this.callback = callback;
        }
    }

    private Set<Subscription> subscriptions = new HashSet<Subscription>();

    public final <T> void on(final Event<T> event, final Event.Listener<T> listener) {
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The changed property id is ignored, so any change on the event delivers its
                // current value to the listener.
                listener.onEvent(event.get());
            }
        };

        event.addOnPropertyChangedCallback(callback);
        subscriptions.add(new Subscription(event, callback));
    }

    @Override
    public void onStop() {
        super.onStop();
        for (Subscription subscription : subscriptions) {
            subscription.observable.removeOnPropertyChangedCallback(subscription.callback);
        }

        subscriptions.clear();
    }

    public final void subscribeTo(Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        subscriptions.add(new Subscription(observable, callback));
    }
}
