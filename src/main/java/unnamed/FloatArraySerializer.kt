/*
 * Serializes a FloatArray element by element, and decodes into a growable FloatArrayBuilder.
 */
package unnamed

public object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {

    override fun empty(): FloatArray = FloatArray(0)

    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)

    override fun readElement(decoder: CompositeDecoderLike, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeFloatElement(descriptor, index)
        PrimitiveArrayBuffer.ensureCapacity(builder)
        // The decoded index does not choose the slot; each value is appended at position, in the
        // order it arrives.
        builder.buffer[builder.position++] = value
    }

    override val FloatArray.collectionSize: Int
        get() = size

    override fun writeContent(encoder: CompositeEncoderLike, content: FloatArray, size: Int) {
        // Writes only the first size elements, so size may be smaller than content.size.
        for (i in 0 until size)
            encoder.encodeFloatElement(descriptor, i, content[i])
    }
}
