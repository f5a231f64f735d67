/*
 * Serializes UShort as an inline value wrapping a short, reusing ShortSerializer's primitive under
 * the kotlin.UShort name.
 */
package unnamed

object UShortSerializer : DescriptorSerializer<UShort> {
    override val descriptor: SerialDescriptor = Preconditions.inlinePrimitiveDescriptor("kotlin.UShort", ShortSerializer)

    /**
     * Decoding wraps the raw short back into UShort.
     */
    override fun deserialize(decoder: DecoderLike): UShort = UShort(decoder.decodeInline(descriptor).decodeShort())

    override fun serialize(encoder: EncoderLike, value: UShort) = encoder.encodeInline(descriptor).encodeShort(value.data)
}
