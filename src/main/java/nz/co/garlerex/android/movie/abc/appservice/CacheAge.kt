/*
 * Tracks freshness of cached data per key by holding a Timeout for each key. Callers put a Timeout
 * when they store data, and remove or clear it when they drop the data. A key with no Timeout, or
 * whose Timeout has not started, counts as stale.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.utils.Timeout

/**
 * The age of cached data per cache key, kept as the timeout started when the data was stored.
 */
class CacheAge {
    private val timeouts = HashMap<String, Timeout>()

    fun put(key: String, timeout: Timeout) {
        timeouts[key] = timeout
    }

    fun remove(key: String) {
        timeouts.remove(key)
    }

    fun clear() {
        timeouts.clear()
    }

    /**
     * Fresh while the key's timeout has started and not yet run out.
     */
    fun isFresh(key: String): Boolean =
            timeouts[key]?.let { it.hasStarted() && !it.hasTimedOut() } ?: false

    /**
     * Fresh while the key's timeout has started and fewer than the given minutes have passed.
     */
    fun isFresh(key: String, minutes: Int): Boolean =
            timeouts[key]?.let { it.hasStarted() && !it.hasTimedOut(minutes) } ?: false
}
