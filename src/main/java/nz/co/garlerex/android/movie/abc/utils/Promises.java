/*
 * Builds jdeferred promises that are already resolved or rejected. Code that must return a Promise
 * can hand back a known value or failure without keeping a deferred of its own.
 */
package nz.co.garlerex.android.movie.abc.utils;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

/**
 * Promises that are settled from the start.
 */
public final class Promises {

    private Promises() {
    }

    public static <D, F, P> Promise<D, F, P> resolve(D value) {
        return new DeferredObject<D, F, P>().resolve(value).promise();
    }

    public static <D, F, P> Promise<D, F, P> reject(F reason) {
        return new DeferredObject<D, F, P>().reject(reason).promise();
    }
}
