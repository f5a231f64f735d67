/*
 * Suspends the caller for a time without blocking a thread. Resumption is scheduled through the
 * Delay of the current interceptor, or DefaultDelay if the interceptor is not a Delay. The
 * Duration form converts to whole milliseconds and calls the millisecond form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.time.Duration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0L) return // don't delay
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        // Long.MAX_VALUE means waiting forever, so nothing is scheduled
        if (timeMillis < Long.MAX_VALUE) {
            (cont.context[ContinuationInterceptor] as? Delay ?: DefaultDelay).scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

public suspend fun delayDuration(duration: Duration) {
    // A positive duration under one millisecond, such as 500 microseconds, becomes 1 rather than
    // 0, so it still suspends.
    val timeMillis = if (duration.isPositive()) duration.inWholeMilliseconds.coerceAtLeast(1) else 0
    delay(timeMillis)
}
