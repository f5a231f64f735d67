package unnamed

import kotlinx.serialization.DeserializationStrategy as SerialLoaderLike
import kotlinx.serialization.SerializationStrategy as SerialSaverLike
import kotlinx.serialization.descriptors.SerialDescriptor as SerialDescriptor2

/**
 * Saves and loads T through one shared descriptor.
 */
interface DescriptorSerializer<T> : SerialSaverLike<T>, SerialLoaderLike<T> {
    override val descriptor: SerialDescriptor2
}
