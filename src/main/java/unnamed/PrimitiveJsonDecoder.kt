/*
 * Decodes a single primitive JSON value by exposing it under the one tag "primitive".
 */
package unnamed

class PrimitiveJsonDecoder(
    json: Json,
    val primitiveValue: SerializableBase
) : JsonTreeDecoder(json, primitiveValue) {

    init {
        tags.add("primitive")
    }

    override fun currentElement(tag: String): SerializableBase {
        // Any other tag is rejected with IllegalArgumentException.
        require(tag == "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return primitiveValue
    }

    override val value: SerializableBase
        get() = primitiveValue

    /**
     * Always reports index 0.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor2): Int = 0
}
