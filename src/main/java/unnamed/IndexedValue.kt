/*
 * Pairs a value with its integer position, with data-class equality and copy.
 */
package unnamed

public data class IndexedValue<out T>(public val index: Int, public val value: T)
