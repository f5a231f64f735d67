/*
 * Describes a list-like collection of the given elements under the ArrayList serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ListLikeDescriptor

internal class ArrayListDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String get() = "kotlin.collections.ArrayList"
}
