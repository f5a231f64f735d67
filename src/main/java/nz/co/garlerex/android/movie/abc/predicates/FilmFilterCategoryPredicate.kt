/*
 * Guava predicate that puts a film into a category through FilmCategorizer and passes that
 * category to a caller-supplied matcher. The companion provides ready-made matchers for
 * now-showing films and for coming-soon films. The coming-soon matcher also accepts advance-sale
 * films.
 */
package nz.co.garlerex.android.movie.abc.predicates

import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer.FilmListCategory
import com.google.common.base.Predicate

class FilmFilterCategoryPredicate(
    private val filmCategorizer: FilmCategorizer,
    private val matcherFunc: (FilmListCategory) -> Boolean
) : Predicate<Film> {

    override fun apply(film: Film): Boolean {
        // The false flag is forwarded unchanged; matchers see only the returned category.
        val filmCategory = filmCategorizer.getFilmListCategory(film, false)
        return matcherFunc.invoke(filmCategory)
    }

    companion object {
        val NOW_SHOWING: (FilmListCategory) -> Boolean = { it == FilmListCategory.NOW_SHOWING }

        private val COMING_SOON_CATEGORIES = arrayOf(FilmListCategory.COMING_SOON, FilmListCategory.ADVANCE_SALE)
        val COMING_SOON: (FilmListCategory) -> Boolean = { it in COMING_SOON_CATEGORIES }
    }
}
