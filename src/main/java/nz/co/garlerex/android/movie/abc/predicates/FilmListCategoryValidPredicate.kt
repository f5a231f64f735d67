package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer.FilmListCategory

/**
 * Matches the films that can be booked now: those showing and those on advance sale.
 */
class FilmListCategoryValidPredicate(private val filmCategorizer: FilmCategorizer) : Predicate<Film> {
    override fun apply(film: Film?): Boolean {
        val category = filmCategorizer.getFilmListCategory(film ?: return false)
        return category == FilmListCategory.NOW_SHOWING || category == FilmListCategory.ADVANCE_SALE
    }
}
