/*
 * Serializes UByteArray values one element at a time through inline element encoders, storing each
 * unsigned byte as a signed Byte.
 */
package unnamed

public object ByteArraySerializer : ArraySerializerBase<UByte, UByteArray, ByteArrayBuilder>(UByte.serializer()) {
    override fun UByteArray.collectionSize() = size

    override fun readElement(decoder: ElementDecoder, index: Int, builder: ByteArrayBuilder, checkIndex: Boolean) {
        // toUByte keeps the bit pattern, so a decoded -1 becomes 255.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeByte().toUByte())
    }

    override fun UByteArray.toBuilder(): ByteArrayBuilder = ByteArrayBuilder(this.asByteArray())

    override fun empty(): UByteArray = UByteArray(0)

    override fun writeContent(encoder: ElementEncoder, content: UByteArray, size: Int) {
        // Writes only the first size elements, not necessarily content.size.
        for (i in 0 until size) {
            // toByte reverses the read conversion, so 200 is written as -56.
            encoder.encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
        }
    }
}
