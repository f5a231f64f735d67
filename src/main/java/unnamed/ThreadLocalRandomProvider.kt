package unnamed

import java.util.Random

internal class ThreadLocalRandomProvider : RandomDelegate() {
    /**
     * Each thread gets its own Random, so instances are never shared across threads.
     */
    override val random: Random
        get() = implStorage.get()

    private val implStorage = RandomThreadLocal()
}
