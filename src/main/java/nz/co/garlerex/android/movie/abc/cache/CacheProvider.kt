/*
 * Holds arbitrary values in one in-memory map shared by every user of the singleton. Each method
 * locks the instance, so reads, writes and prefix removals never interleave.
 */
package nz.co.garlerex.android.movie.abc.cache

import com.google.inject.Singleton

/**
 * Objects kept in memory under string keys.
 */
@Singleton
class CacheProvider {
    private val items = HashMap<String, Any?>()

    @Synchronized
    fun getItem(key: String): Any? = items[key]

    @Synchronized
    fun setItem(key: String, item: Any?) {
        items[key] = item
    }

    /**
     * Removes every item whose key starts with the prefix.
     */
    @Synchronized
    fun removeItems(keyPrefix: String) {
        items.keys.removeAll { it.startsWith(keyPrefix) }
    }
}
