package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer

/**
 * Matches the films the home page carousel shows: now showing or coming soon, and of the selected
 * territory when one is selected.
 */
class FilmCarouselPredicate(
        private val filmCategorizer: FilmCategorizer,
        private val selectedTerritoryId: String?
) : Predicate<Film> {

    override fun apply(film: Film?): Boolean {
        if (film == null || filmCategorizer.getCarouselCategory(film) == FilmCategorizer.CarouselCategory.NONE) {
            return false
        }
        return selectedTerritoryId.isNullOrEmpty() || film.regionCode == null || film.regionCode == selectedTerritoryId
    }
}
