/*
 * All access to the map is synchronized. `add` registers an `always` callback that drops the entry
 * once its promise settles, and `contains` also checks `isPending`.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import java.util.HashMap;
import java.util.Map;

import org.jdeferred.Promise;

/**
 * A promise is held only while it is pending: once it is resolved or rejected it is dropped, so
 * the next caller starts the request anew.
 */
public class PromiseManagerImpl implements PromiseManager {

    private final Map<String, Promise<?, ?, ?>> promises = new HashMap<>();

    @Override
    public synchronized <D, F, P> void add(final String key, final Promise<D, F, P> promise) {
        promises.put(key, promise);
        // For a promise that has already settled, this callback runs at once, removing the entry
        // right after it is put.
        promise.always((state, resolved, rejected) -> remove(key, promise));
    }

    @Override
    public synchronized boolean contains(String key) {
        Promise<?, ?, ?> promise = promises.get(key);
        return promise != null && promise.isPending();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <D, F, P> Promise<D, F, P> get(String key) {
        return (Promise<D, F, P>) promises.get(key);
    }

    private synchronized void remove(String key, Promise<?, ?, ?> promise) {
        // Identity check: if a newer promise has been added under the same key, the old one
        // settling must not remove it.
        if (promises.get(key) == promise) {
            promises.remove(key);
        }
    }
}
