/*
 * Counts users of an event loop and runs queued tasks one at a time. The deque is created on the
 * first enqueue. Unconfined uses weigh 2^32 in useCount, regular uses weigh 1. When a release
 * leaves the count at zero or below, shutdown runs if any regular use was ever registered.
 */
package unnamed

internal abstract class EventLoop : CoroutineElement() {

    /** Unconfined uses are counted in the upper 32 bits, regular uses in the lower bits. */
    public open var useCount: Long = 0L
    public open var shutdownRequested: Boolean = false
    public open var queue: ArrayDeque<DispatchTask<*>>? = null

    public fun incrementUseCount(unconfined: Boolean) {
        // e.g. one unconfined and two regular uses give 4294967298.
        useCount = useCount + if (unconfined) (1L shl 32) else 1L
        // Only regular uses arm shutdown, so unconfined-only releases never trigger it.
        if (!unconfined) shutdownRequested = true
    }

    public fun isUnconfined(): Boolean = useCount >= (1L shl 32)

    /**
     * Runs one task as a side effect: 0 if a task ran, Long.MAX_VALUE otherwise.
     */
    public open fun nextTaskTime(): Long = if (processNextTask()) 0 else Long.MAX_VALUE

    public fun processNextTask(): Boolean {
        val q = queue ?: return false
        val task = if (q.isEmpty()) null else q.removeFirst()
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    public open fun shutdown() {
    }

    /**
     * Validates the value, then returns this same loop whatever parallelism is requested.
     */
    final override fun limitedParallelism(parallelism: Int): CoroutineElement {
        ManifestUtils.checkParallelism(parallelism)
        return this
    }

    public fun decrementUseCount(unconfined: Boolean) {
        useCount = useCount - if (unconfined) (1L shl 32) else 1L
        // A positive count means uses remain, so shutdown waits.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    public fun enqueue(task: DispatchTask<*>) {
        val q = queue ?: ArrayDeque<DispatchTask<*>>().also { queue = it }
        q.addLast(task)
    }

    public companion object {
        public val DEFAULT_PARALLELISM: Int = 0
    }
}
