/*
 * Serializes char arrays element by element through the shared descriptor, decoding into a
 * CharArrayBuilder and encoding the first size chars by index.
 */
package unnamed

object CharArraySerializer : PrimitiveArrayCodec<Char, CharArray, CharArrayBuilder>(CharCodec) {
    override fun CharArray.sizeOf(): Int = size
    override fun decodeElement(decoder: ElementDecoder, index: Int, builder: CharArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeCharElement(descriptor, index)
        // Capacity is ensured before writing at position, which is then advanced so the next char
        // lands after it.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun CharArray.toBuilder(): CharArrayBuilder = CharArrayBuilder(this)
    override fun emptyCollection(): CharArray = CharArray(0)
    override fun encodeContents(encoder: ElementEncoder, content: CharArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeCharElement(descriptor, i, content[i])
        }
    }
}
