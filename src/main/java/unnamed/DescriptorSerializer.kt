/*
 * Joins the kotlinx serialization and deserialization strategies for T behind one shared
 * SerialDescriptor.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface DescriptorSerializer<T> : SerializationStrategy<T>, DeserializationStrategy<T> {
    override val descriptor: SerialDescriptor
}
