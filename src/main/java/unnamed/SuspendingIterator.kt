/*
 * Iterator whose hasNext may suspend but whose next does not, so any waiting happens in hasNext.
 */
package unnamed

interface SuspendingIterator<E> {
    suspend operator fun hasNext(): Boolean
    operator fun next(): E
}
