/*
 * Orders items by description, lowercasing both in the default locale so case is ignored; a null
 * item or null description sorts before any non-null one, and two nulls tie.
 */
package nz.co.garlerex.android.movie.abc.comparators

import java.util.Comparator
import java.util.Locale

import unnamed.SortedItem

class AttributeDescriptionComparator : Comparator<SortedItem> {

    override fun compare(lhs: SortedItem?, rhs: SortedItem?): Int {
        val x = lhs?.description
        val y = rhs?.description

        return when {
            x == null && y == null -> 0
            x == null -> -1
            y == null ->  +1

            else -> x.lowercase(Locale.getDefault()).compareTo( y.lowercase(Locale.getDefault()) )
        }
    }

}
