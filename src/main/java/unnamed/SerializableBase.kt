/*
 * Sealed root whose companion hands out the shared SerializableBaseSerializer object.
 */
package unnamed

sealed class SerializableBase {
    companion object Companion {
        fun serializer(): DescriptorSerializer<SerializableBase> = SerializableBaseSerializer
    }
}
