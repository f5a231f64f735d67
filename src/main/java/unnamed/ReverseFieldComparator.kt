/*
 * Orders items by sort key from largest to smallest, with nulls last.
 */
package unnamed

class ReverseFieldComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as SortedItem<*>).sortKey, (o1 as SortedItem<*>).sortKey)
    }
}
