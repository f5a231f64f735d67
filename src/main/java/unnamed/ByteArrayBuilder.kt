/*
 * Wraps a byte array as a growable buffer, tracking logical size apart from capacity and copying
 * out only that size.
 */
package unnamed

class ByteArrayBuilder(bufferWithData: ByteArray) :
    PrimitiveBuffer<ByteArray>() {
    var buffer: ByteArray = bufferWithData
    var size: Int = buffer.size
    init {
        ensureCapacity(10)
    }

    override fun length(): Int {
        return size
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        val localBuffer = buffer
        if (localBuffer.size < requiredCapacity) {
            // A 3-byte buffer asked for 10 grows to 10, since doubling gives only 6.
            val newSize = localBuffer.size * 2
            val finalSize = if (requiredCapacity < newSize) newSize else requiredCapacity
            buffer = localBuffer.copyOf(finalSize)
        }
    }

    override fun toArray(): ByteArray {
        return buffer.copyOf(size)
    }
}
