/*
 * Declares a Flow that fuse can rebuild with a given context, buffer capacity and overflow policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

internal interface FusibleFlow<T> : Flow<T> {
    fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T>
}
