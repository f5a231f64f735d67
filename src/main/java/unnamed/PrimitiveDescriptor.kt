/*
 * Describes a primitive serial type by name and kind alone: it has no elements, annotations or
 * nullability, and equality and hashing use only those two fields.
 */
package unnamed

internal class PrimitiveDescriptor(override val serialName: String, override val kind: SealedState) : SerialDescriptor {
    override val annotations: List<Annotation>
        get() = emptyList()

    override val isNullable: Boolean
        get() = false

    /**
     * Example: a name hash of 10 and a kind hash of 2 give 10 + 31 * 2 = 72; equals compares the
     * same two fields, so equal descriptors always hash alike.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()
    /**
     * Each element accessor throws IllegalStateException, since elementsCount is 0 and no index or
     * name is valid.
     */
    override fun isElementOptional(index: Int): Boolean = error("Primitive descriptor does not have elements")
    override val elementsCount: Int
        get() = 0

    override fun getElementName(index: Int): String = error("Primitive descriptor does not have elements")
    override fun getElementIndex(name: String): Int = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun getElementAnnotations(index: Int): List<Annotation> = error("Primitive descriptor does not have elements")
    override fun getElementDescriptor(index: Int): SerialDescriptor = error("Primitive descriptor does not have elements")

    override fun isInline(): Boolean = false

    override fun equals(other: Any?): Boolean =
        other is PrimitiveDescriptor && serialName == other.serialName && kind == other.kind

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
