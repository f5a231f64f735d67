/*
 * Deduplicates running requests by key. Callers should check `contains` before calling `get`.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import org.jdeferred.Promise;

/**
 * Keeps the promises of requests still running under a key, so a second caller of the same
 * request gets the running promise instead of starting it again.
 */
public interface PromiseManager {

    <D, F, P> void add(String key, Promise<D, F, P> promise);

    boolean contains(String key);

    <D, F, P> Promise<D, F, P> get(String key);
}
