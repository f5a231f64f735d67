package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlinx.serialization.KSerializer as ValueSerializer
import kotlinx.serialization.descriptors.PrimitiveKind as PrimitiveTypeKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor as primitiveTypeDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder

object HttpUrlSerializer : ValueSerializer<HttpUrl> {

    /**
     * Encoded as a plain string primitive rather than a structured object.
     */
    override val descriptor: TypeDescriptor =
        primitiveTypeDescriptor("HttpUrl", PrimitiveTypeKind.STRING)

    override fun deserialize(decoder: ValueDecoder): HttpUrl {
        val string = decoder.decodeString()
        // toHttpUrl throws on malformed input, so a bad string fails decoding.
        return string.toHttpUrl()
    }

    override fun serialize(encoder: ValueEncoder, value: HttpUrl) {
        encoder.encodeString(value.toString())
    }
}
