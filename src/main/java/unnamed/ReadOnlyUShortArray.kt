/*
 * Wraps a ShortArray as a read-only Collection of UShort, reading each short's bits as unsigned,
 * so -1 is seen as 65535. Lookups and iteration work on the wrapped array directly.
 */
package unnamed

import kotlin.UShort

@JvmInline
public value class ReadOnlyUShortArray(@PublishedApi internal val storage: ShortArray) : Collection<UShort> {

  override val size: Int get() = storage.size

  override fun isEmpty(): Boolean {
    return this.size == 0
  }

  public override operator fun contains(element: UShort): Boolean {
    // Converts back to the signed bit pattern, so 65535 is searched for as -1, in a linear scan.
    return storage.indexOf(element.toShort()) >= 0
  }

  override fun containsAll(elements: Collection<UShort>): Boolean {
    // Elements of any other type count as not contained
    return (elements as Collection<*>).all { it is UShort && contains(it) }
  }

  override fun iterator(): Iterator<UShort>  {
    return UShortArrayIterator(storage)
  }

  override fun toString(): String {
    return "UShortArray(storage=" + storage.contentToString() + ")"
  }

  /**
   * Walks from index 0 and never resets, so each iterator makes one pass.
   */
  class UShortArrayIterator(private val array: ShortArray) : Iterator<UShort> {
    private var index = 0
    override fun hasNext(): Boolean {
      return index < array.size
    }

    override fun next(): UShort {
      if (index >= array.size)
        throw NoSuchElementException(index.toString())

		return array[index++].toUShort()
    }
  }
}
