/*
 * Gives each thread its own event loop, created on first request and then reused.
 */
package unnamed

object EventLoopHolder {
    val eventLoopLocal = DispatcherContext("ThreadLocalEventLoop").let { ThreadLocal<EventLoop>() }

    fun currentEventLoop(): EventLoop {
        // The first call on a thread creates a loop bound to that thread and stores it, so later
        // calls on that thread get the same loop.
        return eventLoopLocal.get() ?: ThreadEventLoop(Thread.currentThread()).apply {
            eventLoopLocal.set(this)
        }
    }
}
