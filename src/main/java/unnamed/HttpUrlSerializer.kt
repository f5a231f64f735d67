/*
 * Lets kotlinx.serialization read and write OkHttp HttpUrl values as plain strings, using a
 * primitive STRING descriptor named HttpUrl.
 */
package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HttpUrlSerializer : KSerializer<HttpUrl> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("HttpUrl", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): HttpUrl {
        val string = decoder.decodeString()
        // toHttpUrl throws IllegalArgumentException when the text is not a valid http or https
        // URL, so bad input fails decoding.
        return string.toHttpUrl()
    }

    override fun serialize(encoder: Encoder, value: HttpUrl) {
        encoder.encodeString(value.toString())
    }
}
