/*
 * Orders cinemas by name, lower-cased in the default locale, and puts cinemas without a name after
 * named ones.
 */
package nz.co.garlerex.android.movie.abc.comparators

import java.util.Locale
import nz.co.garlerex.android.movie.abc.models.Cinema

/**
 * Cinemas by name, ignoring case; cinemas without a name last.
 */
class CinemaNameComparator : Comparator<Cinema> {
    override fun compare(first: Cinema, second: Cinema): Int {
        val a = first.name?.lowercase(Locale.getDefault())
        val b = second.name?.lowercase(Locale.getDefault())
        return when {
            a == null && b == null -> 0
            // Example: a null name against "Rialto" gives 1, so the nameless cinema sorts after
            // it.
            a == null -> 1
            b == null -> -1
            else -> a.compareTo(b)
        }
    }
}
