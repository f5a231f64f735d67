/*
 * Adapts byte arrays to the generic primitive-array coder: decoding appends each element to a
 * growable builder, and encoding writes the first `size` bytes with their index.
 */
package unnamed

object ByteArrayCoder : PrimitiveArrayCoder(ByteCoder) {

    override fun emptyValue(): Any {
        return ByteArray(0)
    }

    override fun toBuilder(o: Any): Any {
        return ByteArrayBuilder(o as ByteArray)
    }

    override fun readInto(decoder: CompositeDecoderLike, index: Int, o: Any, z: Boolean) {
        val builder = o as ByteArrayBuilder
        val value = decoder.decodeByteElement(descriptor, index)
        // Capacity is ensured first so buffer[size] stays in range; size is advanced, then the
        // slot at the old size is filled.
        builder.ensureCapacity()
        val buffer = builder.buffer
        val size = builder.size
        builder.size = size + 1
        buffer[size] = value
    }

    override fun sizeOf(o: Any): Int {
        return (o as ByteArray).size
    }

    override fun writeTo(encoder: CompositeEncoderLike, o: Any, size: Int) {
        val bytes = o as ByteArray
        for (i in 0 until size) {
            encoder.encodeByteElement(descriptor, i, bytes[i])
        }
    }
}
