/*
 * Guava Predicate that keeps films shown at the cinemas selected in FilterData. The selection is
 * read on every apply, so the predicate follows the current filter.
 */
package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.models.Film

/**
 * Matches the films shown at a cinema selected in the filter; all films when no cinema is
 * selected or the cinemas are not loaded.
 */
class CarouselFilterRegionPredicate(
        private val cinemaData: CinemaData,
        private val filterData: FilterData
) : Predicate<Film> {

    override fun apply(film: Film?): Boolean {
        if (film == null) {
            return false
        }
        val selectedCinemaIds = filterData.selectedCinemaIds
        // While the cinema data is not loaded, matching is skipped, so every film passes rather
        // than none.
        if (selectedCinemaIds.isNullOrEmpty() || !cinemaData.hasData()) {
            return true
        }
        // A film matches when any of its cinema ids is selected. Ids [1, 2] match the selection
        // [2, 5]. A film with no cinema ids never matches.
        return film.cinemaIds.any { it in selectedCinemaIds }
    }
}
