/*
 * A growable LongArray whose logical size is tracked apart from the backing array's length.
 */
package unnamed

class LongArrayBuffer(bufferWithData: LongArray) : PrimitiveBuffer<LongArray>() {
    var data: LongArray = bufferWithData
    final override var size: Int

    init {
        // The size is the number of supplied values. The extra capacity beyond it is unused space.
        size = bufferWithData.size
        ensureCapacity(10)
    }

    override fun toArray(): LongArray {
        val data = this.data
        // Copies only the first size elements, so spare capacity is left out.
        return data.copyOf(size)
    }

    override fun ensureCapacity(capacity: Int) {
        val data = this.data
        val size = data.size
        // Growth at least doubles the length. For example, with a length of 3 and a request for
        // 10, doubling gives 6, which is less than 10, so the new length is 10.
        if (size < capacity) {
            var newSize = size * 2
            if (capacity >= newSize) {
                newSize = capacity
            }
            val dest = data.copyOf(newSize)
            this.data = dest
        }
    }
}
