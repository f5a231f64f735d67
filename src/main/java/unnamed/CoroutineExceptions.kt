package unnamed

/**
 * Delegates coroutine exceptions to the [CoroutineExceptionHandler] of [context], or
 * [ManifestUtils.reportUncaught]
 *
 * @param context the coroutine context.
 * @param exception the thrown exception.
 */
public fun handleCoroutineException(
    context: CoroutineContext,
    exception: Throwable
) {
    var coroutineException = exception
    try {
        context[CoroutineExceptionHandler.Key]?.let {
            it.handleException(context, coroutineException)
            // Returning here skips the fallback, which runs only when there is no handler or the
            // handler throws.
            return
        }
    } catch (t: Throwable) {
        // A rethrow of the same exception passes on unwrapped; a new failure is wrapped, with the
        // original kept as suppressed.
        if (coroutineException !== t) {
            RuntimeException(
                "Exception while trying to handle coroutine exception",
                t
            ).apply { addSuppressed(coroutineException) }.also { coroutineException = it }
        }
    }
    ManifestUtils.reportUncaught(context, coroutineException)
}
