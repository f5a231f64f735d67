package unnamed

import java.util.NoSuchElementException

/**
 * A read-only iterator over an array that throws UnsupportedOperationException when the client attempts to remove an element.
 */
internal class ReadOnlyArrayIterator<out T>(
    private val array: Array<out T>
) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed next() leaves index at array.size and hasNext() stays
            // false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
