/*
 * Sends every runnable to one CoroutineScheduler, built from the constructor's pool sizes,
 * keep-alive time and name, always with NonBlockingContext.
 */
package unnamed

/**
 * A [ExecutorDispatcher] built on top of [CoroutineScheduler].
 */
internal open class SchedulerDispatcher(
    corePoolSize: Int = CORE_POOL_SIZE,
    maxPoolSize: Int = MAX_POOL_SIZE,
    idleWorkerKeepAliveNs: Long = IDLE_WORKER_KEEP_ALIVE_NS,
    schedulerName: String = "CoroutineScheduler"
) : ExecutorDispatcher() {
    
    /**
     * Shuts down the scheduler this dispatcher owns.
     */
    override fun close() {
        scheduler.close()
    }
    
    override fun dispatch(context: CoroutineScope, block: Runnable): Unit = scheduler.dispatch(block, NonBlockingContext, false)
    
    /**
     * Same as dispatch, except that the last argument is true.
     */
    override fun dispatchYield(context: CoroutineScope, block: Runnable): Unit = scheduler.dispatch(block, NonBlockingContext, true)
    
    internal val scheduler = CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)
}
