package nz.co.garlerex.android.movie.abc.feature.base

import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.internal.operators.single.SingleDoFinally

abstract class BaseService {

    val queue = hashMapOf<String, Single<*>>()
    val cache = hashMapOf<String, Single<*>>()

    /**
     * Concurrent calls with the same key share one pending Single, so the action runs only once
     * while a request is in flight.
     */
    fun <T> execute(key: String, action: () -> Single<T>): Single<T> {
        if (queue.containsKey(key)) {
            return queue[key] as Single<T>
        }

        // Remove the pending entry once the request has finished
        val result = SingleDoFinally(action.invoke(), Action {
            queue.remove(key)
        }).cache()

        // Registered after wrapping so the removal hook clears exactly this entry once the request
        // finishes.
        queue.put(key, result)
        return result
    }

    fun <T> executeCached(key: String, useCache: Boolean = true, action: () -> Single<T>): Single<T> {
        if (useCache && cache.containsKey(key)) {
            return cache[key] as Single<T>
        }

        // cache() replays the first successful result to later subscribers, and a failed request is
        // dropped from the cache; passing useCache false replaces the stored Single with a fresh request.
        val cached = execute(key, action).doOnError { cache.remove(key) }.cache()
        cache[key] = cached

        return cached
    }
}
