/*
 * Declares the contract for a cancellable, joinable unit of work that sits in a coroutine context
 * under the companion Key; it holds only signatures, so all behavior lives in implementers.
 */
package unnamed

import java.util.concurrent.CancellationException

public interface Job : CoroutineScope.Element2 {
    /**
     * Key for [Job] instance in the coroutine context.
     */
    public companion object Key : CoroutineScope.Key<Job>

    public val isActive: Boolean

    public val isCancelled: Boolean

    public fun cancel(cause: CancellationException)

    public fun getCancellationException(): CancellationException

    public fun invokeOnCompletion(handler: OneArgFunction<Throwable?, Unit>): Disposable2

    /**
     * Callers that omit the flags get onCancelling false and invokeImmediately true.
     */
    public fun invokeOnCompletionOptions(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: OneArgFunction<Throwable?, Unit>
    ): Disposable2

    public fun attachChild(child: ChildJob): ChildHandle

    public fun getParent(): Job?

    public suspend fun join()

    public fun start(): Boolean
}
