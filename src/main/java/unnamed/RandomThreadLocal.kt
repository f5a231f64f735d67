/*
 * Per-thread storage that gives each thread its own new java.util.Random on first access.
 */
package unnamed

import java.util.Random

internal class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
