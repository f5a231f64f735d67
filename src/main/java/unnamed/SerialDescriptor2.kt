package unnamed

import kotlinx.serialization.descriptors.SerialKind

/**
 * Element methods take a position; getElementIndex turns an element name into that position.
 * getElementDescriptor returns another SerialDescriptor2, so descriptors nest to describe element
 * types in turn.
 */
interface SerialDescriptor2 {
    /**
     * Returns `true` if this descriptor is nullable.
     */
    val isNullable: Boolean

    /**
     * Returns index of the element by [name].
     */
    fun getElementIndex(name: String): Int

    /**
     * Kind of the descriptor.
     */
    val kind: SerialKind

    /**
     * Returns number of elements in the descriptor.
     */
    val elementsCount: Int

    /**
     * Returns name of the i-th element in the descriptor.
     */
    fun getElementName(index: Int): String

    /**
     * Returns annotations associated with i-th element in this descriptor.
     */
    fun getElementAnnotations(index: Int): List<Annotation>

    /**
     * Returns annotations associated with this descriptor.
     */
    val annotations: List<Annotation>

    /**
     * Returns a descriptor for i-th element.
     */
    fun getElementDescriptor(index: Int): SerialDescriptor2

    /**
     * Name of the descriptor corresponding to the serialized class
     */
    fun getSerialName(): String

    /**
     * Returns `true` if i-th element of this descriptor is optional.
     */
    fun isElementOptional(index: Int): Boolean

    /**
     * Returns `true` if this descriptor describes an inline class.
     */
    val isInline: Boolean
}
