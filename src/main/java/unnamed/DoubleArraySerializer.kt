/*
 * Serializes a DoubleArray as a list of doubles. writeContent encodes each element at its own
 * index. On decoding, readElement appends each decoded value to a DoubleArrayBuilder that grows
 * the array.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.DoubleArrayBuilder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.PrimitiveArraySerializer

object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(DoubleSerializer) {
    @InternalSerializationApi
    override fun DoubleArray.collectionSize(): Int = size
    @InternalSerializationApi
    override fun DoubleArray.toBuilder(): DoubleArrayBuilder = DoubleArrayBuilder(this)
    @InternalSerializationApi
    override fun writeContent(encoder: CompositeEncoder, content: DoubleArray, size: Int) {
        // Only indices 0 to size-1 are written, so size must not exceed content.size.
        for (i in 0 until size) encoder.encodeDoubleElement(descriptor, i, content[i])
    }
    @InternalSerializationApi
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: DoubleArrayBuilder, checkIndex: Boolean) {
        // Values are appended in decoding order; index only selects what to read, and checkIndex
        // is not used.
        val y = decoder.decodeDoubleElement(descriptor, index)
        builder.append(y)
    }
    @InternalSerializationApi
    override fun empty(): DoubleArray = DoubleArray(0)
}
