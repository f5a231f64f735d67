/*
 * createHandle defaults to DefaultTaskScheduler; each implementer must supply release for
 * scheduled tasks.
 */
package unnamed

internal interface TaskScheduler {

    public fun createHandle(time: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return DefaultTaskScheduler.createHandle(time, block, context)
    }

    public fun release(time: Long, task: ScheduledTask)
}
