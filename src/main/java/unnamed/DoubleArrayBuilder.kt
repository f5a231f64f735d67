/*
 * Growable DoubleArray buffer that starts from the given data, with size equal to that data's
 * length.
 */
package unnamed

internal class DoubleArrayBuilder(
    bufferWithData: DoubleArray
) : PrimitiveBuffer<DoubleArray>() {

    private var buffer: DoubleArray = bufferWithData

    override var size: Int = bufferWithData.size
        private set

    init {
        // Guarantees room for at least 10, e.g. 3 values grow to max(10, 6) = 10.
        ensureCapacity(10)
    }

    override fun toArray(): DoubleArray = buffer.copyOf(size)

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            val newSize = buffer.size * 2
            // Takes the larger of double or requested, e.g. length 10 and capacity 12 gives 20.
            buffer = buffer.copyOf(maxOf(capacity, newSize))
        }
    }
}
