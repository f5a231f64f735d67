/*
 * Holds one value with an expiry time that each set call resets. get returns the value until that
 * time has passed, then clears both fields and returns null.
 */
package nz.co.garlerex.android.movie.abc.utils

import org.joda.time.LocalDateTime

class MemoryCache<T> {
    companion object {
        const val DEFAULT_EXPIRE_TIME_IN_MILLISECONDS = 60000
    }

    private var cachedData: T? = null
    private var expireTime: LocalDateTime? = null

    fun clear() {
        cachedData = null
        expireTime = null
    }

    fun get(): T? {
        return if (isAvailable()) {
            cachedData
        } else {
            clear()
            null
        }
    }

    fun isAvailable(): Boolean {
        // The value counts as fresh until now is after expireTime; with null data or no expiry it
        // is unavailable.
        return cachedData != null && (expireTime?.isBefore(LocalDateTime.now())?.not() ?: false)
    }

    /**
     * By default the data lives 60000 ms (one minute); a negative duration leaves it already
     * expired.
     */
    fun set(data: T, expireTimeInMillis: Int = DEFAULT_EXPIRE_TIME_IN_MILLISECONDS) {
        cachedData = data
        expireTime = LocalDateTime.now().plusMillis(expireTimeInMillis)
    }
}
