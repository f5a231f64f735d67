/*
 * Collects upstream with a collector built by h from a fresh BufferChannel, the capacity and
 * downstream.
 */
package unnamed

import kotlinx.coroutines.flow.h

internal class BufferedFlow(
    private val upstream: Fusible,
    private val capacity: Int,
) : Fusible {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        val channel = BufferChannel()
        upstream.collect(h(channel, capacity, collector))
    }
}
