/*
 * RandomDelegate that hands each calling thread its own Random, taken from per-thread storage.
 */
package unnamed

import java.util.Random

internal class ThreadLocalRandomProvider : RandomDelegate() {
    override fun getRandom(): Random = implStorage.get()

    private val implStorage = RandomThreadLocal()
}
