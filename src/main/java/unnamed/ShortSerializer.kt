package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind as SealedState
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor as PrimitiveDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as SerialDescriptor2
import kotlinx.serialization.encoding.Decoder as DecoderLike
import kotlinx.serialization.encoding.Encoder as EncoderLike

public object ShortSerializer : DescriptorSerializer<Short> {
    /**
     * A single short under the primitive descriptor name "kotlin.Short".
     */
    override val descriptor: SerialDescriptor2 = PrimitiveDescriptor("kotlin.Short", SealedState.SHORT)
    override fun deserialize(decoder: DecoderLike): Short = decoder.decodeShort()
    override fun serialize(encoder: EncoderLike, value: Short) = encoder.encodeShort(value)
}
