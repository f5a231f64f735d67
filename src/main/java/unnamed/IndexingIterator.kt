package unnamed

/**
 * An iterator over a sequence of the values with indices.
 * @param iterator the underlying iterator.
 */
internal class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index: Int = 0

    operator override fun hasNext(): Boolean = iterator.hasNext()
    /**
     * The index is checked before the underlying next(), so overflow throws without consuming an
     * element.
     */
    operator override fun next(): IndexedValue<T> {
        val current = index++
        // the counter wrapped past Int.MAX_VALUE
        if (current < 0) ArrayUtils.throwIndexOverflow()
        return IndexedValue(current, iterator.next())
    }
}
