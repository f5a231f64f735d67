/*
 * Pools BufferChunk objects in a small set of stripes, one chosen per caller by thread id. obtain
 * and recycle each swap EMPTY_CHUNK into the stripe with getAndSet to hold it alone, then write
 * back the new head. A call that finds the stripe already held allocates or drops the chunk
 * instead. A pooled head's byteCount holds that stripe's running total.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

public object BufferChunkPool {

    /** Marker stored in a stripe while it is being modified. */
    private val EMPTY_CHUNK = BufferChunk( ByteArray(0), 0, 0, false, false)

    /**
     * A power of two, e.g. 4 processors gives highestOneBit(7) = 4, so masking a thread id selects
     * a stripe.
     */
    private val STRIPE_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    private const val MAX_POOL_BYTES = 8 * 8192

    private val stripes: Array<AtomicReference<BufferChunk?>> = Array(STRIPE_COUNT) { AtomicReference<BufferChunk?>() }

    @JvmStatic
    public fun obtain(): BufferChunk {
        val stripeIndex = (Thread.currentThread().id and (STRIPE_COUNT - 1).toLong()).toInt()
        val ref = stripes[stripeIndex]
        // If the stripe is already held, allocate fresh without writing back.
        val head = ref.getAndSet(EMPTY_CHUNK)
        if (head === EMPTY_CHUNK) {
            return BufferChunk()
        }
        if (head == null) {
            // Restore the empty stripe, since the marker replaced null.
            ref.set(null)
            return BufferChunk()
        }
        ref.set(head.next)
        head.next = null
        // Clear the stripe total that the head carried.
        head.byteCount = 0
        return head
    }

    @JvmStatic
    public fun recycle(chunk: BufferChunk) {
        require(chunk.next == null && chunk.owner == null)
        if (chunk.isPinned) return
        val stripeIndex = (Thread.currentThread().id and (STRIPE_COUNT - 1).toLong()).toInt()
        val ref = stripes[stripeIndex]
        val head = ref.getAndSet(EMPTY_CHUNK)
        // Another call holds the stripe, so the chunk is dropped.
        if (head === EMPTY_CHUNK) return
        val currentBytes = head?.byteCount ?: 0
        if (currentBytes >= MAX_POOL_BYTES) {
            ref.set(head)
            return
        }
        chunk.next = head
        chunk.start = 0
        // Adds 8192 to the total, e.g. 8192 becomes 16384.
        chunk.byteCount = currentBytes + 8192
        ref.set(chunk)
    }
}
