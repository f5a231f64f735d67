package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * The base class for serializers treating underlying type as a collection.
 */
public sealed class CollectionSerializer<Element, Collection, Builder> : DescriptorSerializer<Collection> {

    /**
     * Reads the element at [index] from [decoder] into [builder].
     */
    abstract fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: Builder,
        checkIndex: Boolean
    )

    /**
     * Builds and returns the result of this builder.
     */
    abstract fun Builder.buildCollection(): Collection

    /**
     * Returns a correct element iterator of a given [Collection].
     */
    abstract operator fun Collection.iterator(): Iterator<Element>

    /**
     * Returns a correct size of a given [Collection].
     */
    abstract val Collection.collectionSize: Int

    /**
     * Converts given [Collection] to a [Builder].
     */
    abstract fun Collection.toBuilder(): Builder

    /**
     * Returns a correct size of a given [Builder].
     */
    abstract val Builder.builderSize: Int

    /**
     * Creates an empty [Builder].
     */
    abstract fun createBuilder(): Builder

    /**
     * The cast is unchecked; merge returns the built collection typed as Any?.
     */
    override fun deserialize(decoder: Decoder): Collection = merge(decoder) as Collection

    /**
     * Reads all elements from [decoder] into a new builder and returns the built collection.
     */
    fun merge(decoder: Decoder): Any? {
        val builder = createBuilder()
        // Decoded indices are offset by what the new builder already holds.
        val startIndex = builder.builderSize
        // The structure must be closed by endStructure before the builder is built.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // sequential decoders give the elements in order, up to the collection size
        if (compositeDecoder.decodeSequentially()) {
            val size = compositeDecoder.decodeCollectionSize(descriptor)
            for (i in 0 until size) {
                readElement(compositeDecoder, startIndex + i, builder, false)
            }
        } else while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // -1 marks the end of the structure
            if (index == -1) break
            // checkIndex is always true here, as indices come from the decoder.
            readElement(compositeDecoder, startIndex + index, builder, true)
        }
        // Runs only after all elements are read; a throwing readElement skips it.
        compositeDecoder.endStructure(descriptor)
        return builder.buildCollection()
    }
}
