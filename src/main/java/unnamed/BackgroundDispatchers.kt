/*
 * Wraps the ThreadPools executor as one shared coroutine dispatcher for background work.
 */
package unnamed

import androidx.annotation.RestrictTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Types of background dispatchers.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public object BackgroundDispatchers {
    /**
     * JvmField makes this a static field for Java callers.
     */
    @JvmField
    public val dispatcher: CoroutineDispatcher =
        ThreadPools.threadPoolExecutor.asCoroutineDispatcher()
}
