/*
 * Guava Predicate that drops null cinemas and cinemas whose id is in the excluded array.
 */
package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.models.Cinema

/**
 * Matches cinemas that are not on the excluded list.
 */
class CinemaNotExcludedPredicate(private val excludedCinemaIds: Array<String>?) : Predicate<Cinema> {
    /**
     * The != true check treats a null array as excluding nothing, so every non-null cinema passes.
     */
    override fun apply(cinema: Cinema?): Boolean =
            cinema != null && excludedCinemaIds?.contains(cinema.id) != true
}
