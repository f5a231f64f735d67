/*
 * A Runnable that passes its one queued event to the dispatcher when run.
 */
package unnamed

class DispatchRunnable(
    private val dispatcher: EventDispatcher,
    private val event: QueuedEvent
) : Runnable {

    override fun run() {
        dispatcher.dispatch(event, Unit)
    }
}
