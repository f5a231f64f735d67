/*
 * Decodes a JSON array one element at a time. Each element is named by its index as a string, and
 * currentElement parses that name back to read the item.
 */
package unnamed

internal class JsonTreeListDecoder(json: Json, val array: JsonArray) : JsonTreeDecoder(json, array) {

    private val size: Int = array.size
    private var currentIndex = -1

    override fun elementName(descriptor: SerialDescriptor2, index: Int): String = index.toString()

    override fun decodeElementIndex(descriptor: SerialDescriptor2): Int {
        // For size 2 this returns 0, then 1, then -1 from then on.
        if (currentIndex < size - 1) return ++currentIndex
        // No more elements
        return -1
    }

    override fun currentElement(tag: String): JsonElement = array[tag.toInt()]

    override fun currentObject(): JsonElement = array
}
