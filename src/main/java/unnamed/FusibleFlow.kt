package unnamed

import kotlin.coroutines.CoroutineContext as FlowContext
import kotlinx.coroutines.channels.BufferOverflow as OverflowPolicy
import kotlinx.coroutines.flow.Flow as Fusible

internal interface FusibleFlow<T> : Fusible<T> {
    /**
     * Returns a flow with the given context, buffer capacity and overflow policy applied to this
     * one.
     */
    fun fuse(context: FlowContext, capacity: Int, onBufferOverflow: OverflowPolicy): Fusible<T>
}
