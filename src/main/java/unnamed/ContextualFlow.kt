/*
 * A flow that exposes the coroutine context it runs in and can produce a fused form of itself.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

interface ContextualFlow<S> : Flow<S> {
    val context: CoroutineContext

    fun fuse(): ContextualFlow<S>
}
