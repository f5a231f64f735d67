/*
 * Exposes a fixed enum array as a read-only list. Lookups use each element's ordinal as its index,
 * so the array must be in ordinal order.
 */
package unnamed

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractEnumList<T>(), EnumList<T>, Serializable {
  override fun get(index: Int): T {
    checkElementIndex(index, entries.size)
    return entries[index]
  }

  override val size: Int get() = entries.size

  override fun contains(element: T): Boolean {
    val ordinal = element.ordinal
    // getOrNull guards against an out-of-range ordinal, and the identity check rejects a constant
    // found at another position.
    return entries.getOrNull(ordinal) === element
  }

  override fun indexOf(element: T): Int {
    val ordinal = element.ordinal
    return if (entries.getOrNull(ordinal) === element) ordinal else -1
  }

  /**
   * Each enum constant appears once, so the first and last index are the same.
   */
  override fun lastIndexOf(element: T): Int = indexOf(element)

  private fun writeReplace(): Any = EnumEntriesSerialized(entries)

}
