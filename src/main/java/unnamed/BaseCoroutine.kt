/*
 * Base coroutine that is both a TaskSupport job and a continuation. Results enter through
 * resumeWith, and final completion goes to the onSuccess or onCancellation hooks, which do nothing
 * by default.
 */
package unnamed

import kotlinx.coroutines.CompletionHandlerException

abstract class BaseCoroutine<in T>(
    delegate: TaskContext,
    initParent: Boolean,
    active: Boolean
) : TaskSupport(active), Continuation2<T>, ContextOwner {
    final override val context: TaskContext

    /**
     * The parent is looked up in delegate before this object is added to the context.
     */
    init {
        if (initParent) {
            attachParent(delegate.get(TaskHandle.Key))
        }
        context = delegate.plus(this)
    }

    final override fun nameString(): String = javaClass.simpleName + " was cancelled"

    final override fun handleOnCompletionException(exception: CompletionHandlerException) {
        CoroutineExceptionsKt.handleCoroutineException(context, exception)
    }

    final override fun stateString(): String = super.stateString()

    @Suppress("UNCHECKED_CAST")
    final override fun onCompletionInternal(state: Any?) {
        when (state) {
            is FailedState -> this.onCancellation(
                state.cause,
                FailedState.handledUpdater.get(state) != 0
            )
            else -> this.onSuccess(state as T)
        }
    }

    open fun onSuccess(result: T) {
    }

    public override val isActive: Boolean
        get() = super.isActive

    final override val coroutineContext: TaskContext
        get() = context

    final override fun resumeWith(result: Any?) {
        // A failed Outcome is wrapped in a FailedState holding its exception; a success value is
        // passed on unchanged.
        val exception = Outcome.exceptionOrNull_impl(result)
        val state = makeCompletingOnce(if (exception != null) FailedState(exception) else result)
        // COMPLETING_WAITING_CHILDREN means completion waits for children, so resumeValue must not run.
        if (state === TaskStates.COMPLETING_WAITING_CHILDREN) return
        resumeValue(state)
    }

    open fun resumeValue(value: Any?) {
        completeResume(value)
    }

    open fun onCancellation(cause: Throwable, handled: Boolean) {}
}
