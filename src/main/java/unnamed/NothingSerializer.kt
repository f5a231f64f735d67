/*
 * Serializer for Nothing: both serialize and deserialize throw SerializationException, because
 * that type has no value to write or read.
 */
package unnamed

import kotlinx.serialization.SerializationException

public object NothingSerializer : DescriptorSerializer<Nothing> {

    override val descriptor: SerialDescriptor2 = NothingDescriptor

    override fun serialize(encoder: EncoderLike, value: Nothing) {
        throw SerializationException("'kotlin.Nothing' cannot be serialized")
    }

    override fun deserialize(decoder: DecoderLike): Nothing {
        throw SerializationException("'kotlin.Nothing' does not have instances")
    }
}
