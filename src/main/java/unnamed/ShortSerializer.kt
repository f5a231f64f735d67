/*
 * Serializes Short values as a primitive, delegating straight to the encoder's encodeShort and the
 * decoder's decodeShort.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ShortSerializer : DescriptorSerializer<Short> {
    /**
     * Formats see this serial name and the SHORT kind for every value this object handles.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT)
    override fun deserialize(decoder: Decoder): Short = decoder.decodeShort()
    override fun serialize(encoder: Encoder, value: Short) = encoder.encodeShort(value)
}
