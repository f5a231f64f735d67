package unnamed

import com.google.common.base.Predicate
import com.google.common.collect.Collections2

/**
 * Small collection helpers that the shrunk app merged into one class of static methods; each one
 * hands the work to the library function it came from (Guava's Collections2 or the Kotlin
 * standard library).
 */
object CollectionUtils {
    /**
     * Returns the size of [iterable] when it is a [Collection], otherwise [default].
     */
    @JvmStatic
    fun <T> sizeOrDefault(iterable: Iterable<T>, default: Int): Int {
        // Other iterables are not traversed, so their size is unknown here.
        return if (iterable is Collection<*>) iterable.size else default
    }

    /**
     * Joins the inner iterables in list order into a new list.
     */
    @JvmStatic
    fun <T> ArrayList<out Iterable<T>>.flatten(): ArrayList<T> {
        val result = ArrayList<T>()

        for (item in this) {
            result.addAll(item)
        }
        return result
    }

    /** The elements of [collection] that [predicate] accepts, as a live view (Guava). */
    @JvmStatic
    fun <T> filter(collection: Collection<T>, predicate: Predicate<in T>): Collection<T> =
        Collections2.filter(collection, predicate)

    /** The array as an iterable, without copying. */
    @JvmStatic
    fun <T> asIterable(array: Array<out T>): Iterable<T> = array.asIterable()

    /** The distinct elements of [iterable], in their first order. */
    @JvmStatic
    fun <T> toSet(iterable: Iterable<T>): Set<T> = iterable.toSet()
}
