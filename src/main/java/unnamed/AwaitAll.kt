/*
 * Waits for every deferred in an array to finish, then resumes one continuation either with all
 * their results in array order or with the first failure. Each deferred gets a ChildContinuation
 * whose complete callback either counts down the shared notCompletedCount or resumes with an
 * exception. A DisposeHandlersOnCancel holding all children disposes their handles on cancellation
 * or failure. Each child's handle must be assigned before disposal can run, and the disposer is
 * found through the child's _disposer field.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AwaitAll<T>(@JvmField val deferreds: Array<out AwaitA<T>>) {

    /**
     * Starts at deferreds.size and is changed only through notCompletedCountUpdater. With an empty
     * array, no child ever decrements it, so nothing here resumes.
     */
    @Volatile
    private var notCompletedCount = deferreds.size

    inner class ChildContinuation(
        continuation: CancellableContinuationImpl<List<T>>
    ) : BaseLayout() {
        @JvmField
        val continuation: CancellableContinuation<List<T>> = continuation

        // Accessed only through disposerUpdater; not private because the updater is created in the outer class
        @Volatile
        @JvmField
        internal var _disposer: Any? = null

        lateinit var handle: DisposableHandle

        override fun complete(e: Throwable?) {
            if (e != null) {
                // Try to complete the continuation with this exception
                val token = continuation.tryResumeWithException(e)
                // A null token skips both completeResume and the disposal of sibling handlers.
                if (token != null) {
                    continuation.completeResume(token)
                    // The continuation failed, so dispose the handlers of all siblings
                    (disposerUpdater.get(this) as DisposeHandlersOnCancel?)?.disposeAll()
                }
            } else {
                // With 3 deferreds, the third success takes the count from 1 to 0, so only that
                // call resumes with all three results.
                if (notCompletedCountUpdater.decrementAndGet(this@AwaitAll) == 0) {
                    continuation.resumeWith(Result.success(deferreds.map { it.getCompleted() }))
                }
            }
        }

        override fun invoke(e: Throwable?) = complete(e)
    }

    inner class DisposeHandlersOnCancel(
        val nodes: Array<out ChildContinuation>
    ) : CancelHandler() {
        override fun onCancellation(cause: Throwable?) = disposeAll()

        fun disposeAll() {
            // Each handle is lateinit, so disposing before every handle is assigned throws.
            nodes.forEach { it.handle.dispose() }
        }

        override fun invoke(e: Throwable?) = disposeAll()

        override fun toString(): String = "DisposeHandlersOnCancel[$nodes]"
    }

    companion object {

        /**
         * Both updaters look fields up by name at companion initialisation, so renaming
         * notCompletedCount or _disposer fails there.
         */
        @JvmField
        val notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(
            AwaitAll::class.java,
            "notCompletedCount"
        )

        @JvmField
        val disposerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                ChildContinuation::class.java,
                Any::class.java,
                "_disposer"
            )
    }
}
