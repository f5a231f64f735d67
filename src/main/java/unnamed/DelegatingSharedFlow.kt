/*
 * Passes every StateFlow member through to upstream and, through fuse, decides whether a buffering
 * request can be ignored or needs a ChannelFlowTransform.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class DelegatingSharedFlow<T>(
    @JvmField val upstream: StateFlow<T>,
): StateFlow<T> by upstream, Fusible<T> {
    /**
     * Reads upstream's current value on each access.
     */
    override val value: T get() = upstream.value

    /**
     * Example: capacity 1 with DROP_OLDEST returns this, since a state flow already conflates;
     * capacity 64 with SUSPEND builds a new ChannelFlowTransform.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        when {
            (capacity in 0..1 || capacity == Channel.BUFFERED) &&
                    onBufferOverflow == BufferOverflow.DROP_OLDEST -> this
            // -3 is the optional-channel capacity
            (capacity == Channel.RENDEZVOUS || capacity == -3) &&
                    onBufferOverflow == BufferOverflow.SUSPEND -> this
            else -> ChannelFlowTransform(
                this,
                context,
                capacity,
                onBufferOverflow,
            )
        }
}
