/*
 * Computes a value from a factory on the first getValue call and caches it, with an unlocked
 * volatile read as the fast path and a locked recheck before loading.
 */
package unnamed

/**
 * Holds a value that is loaded lazily.
 */

class LazyValue<T>(
    private val factory: () -> (T)
) {
    @Volatile
    var initialized: Boolean = false

        private set

    @Volatile
    private var value: T? = null

    private val lock = Any()

    fun getValue(property: PropertyLike) : T {
        // Set on every call and before any load, so it reads true even if the factory throws.
        initialized = true

        val v1 = value

        if (v1 != null) {
            return v1
        }

        return synchronized(lock) {
            // Recheck under the lock so a thread that waited does not run the factory again after
            // another thread stored a result.
            val v2 = value
            if (v2 != null) {
                v2
            }
            else {
                val typedValue = factory()
                value = typedValue
                typedValue
            }
        }
    }
}
