/*
 * Wraps an upstream flow and forwards collection to it. On fuse it returns either itself or a
 * ChannelFlowTransform.
 */
package unnamed

class FlowWrapper<T> constructor(
    upstream: kotlinx.coroutines.flow.o<T>,
    context: SharingJob
) : SharedFlowSource<T>, Fusible<T>, FusibleFlowSource<T> {

    @JvmField
    val context: JobHandle = context

    @JvmField
    val upstream: SharedFlowSource<T> = upstream

    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)

    override fun fuse(scope: CoroutineScope, capacity: Int, onBufferOverflow: BufferOverflow): Fusible<T> {
        val noValue = DefaultDispatchers.NO_VALUE
        // Capacity 0 or -3 together with SUSPEND keeps this wrapper as it is; for example,
        // capacity 64 builds a ChannelFlowTransform over it.
        return if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
            return this
        } else ChannelFlowTransform(this, scope, capacity, onBufferOverflow)
    }
}
