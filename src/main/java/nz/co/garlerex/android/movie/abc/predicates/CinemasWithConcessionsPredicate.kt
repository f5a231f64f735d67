package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.models.Cinema

/**
 * Matches the cinemas that sell food and drink.
 */
class CinemasWithConcessionsPredicate : Predicate<Cinema> {
    override fun apply(cinema: Cinema?): Boolean = cinema?.hasConcessions == true
}
