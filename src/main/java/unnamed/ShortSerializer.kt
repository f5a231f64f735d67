package unnamed

public object ShortSerializer : DescriptorSerializer<Short> {
    /**
     * A single short under the primitive descriptor name "kotlin.Short".
     */
    override val descriptor: SerialDescriptor2 = PrimitiveDescriptor("kotlin.Short", SealedState.SHORT)
    override fun deserialize(decoder: DecoderLike): Short = decoder.decodeShort()
    override fun serialize(encoder: EncoderLike, value: Short) = encoder.encodeShort(value)
}
