/*
 * Builds Guava predicates for filtering sessions and reports whether an attribute or cinema filter
 * is active, reading the user's current choices from the injected FilterData. Callers combine and
 * apply the returned predicates. The attribute predicate is joined to whatever predicate the
 * caller passes in.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.services

import com.google.common.base.Predicate
import com.google.common.base.Predicates
import javax.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.predicates.FilmListCategoryValidPredicate
import nz.co.garlerex.android.movie.abc.predicates.SessionAttributesPredicate
import nz.co.garlerex.android.movie.abc.predicates.SessionDatePredicate
import nz.co.garlerex.android.movie.abc.predicates.SessionFilmPredicate
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer
import nz.co.garlerex.android.movie.abc.utils.orFalse
import org.joda.time.DateTime

class SessionFilteringService @Inject constructor(
    private val filmCategorizer: FilmCategorizer,
    private val filmRepository: FilmRepository,
    private val filterData: FilterData
    ) : ISessionFilteringService {

    /**
     * Reads selectedAttributes once, when called, and ANDs the resulting predicate with the
     * caller's, so a session must pass both.
     */
    override fun getAttributesFilterPredicate(predicate: Predicate<Session>): Predicate<Session> =
        Predicates.and(predicate, SessionAttributesPredicate(filterData.selectedAttributes))

    override fun getCinemaValidSessionPredicate(): Predicate<Session> =
        SessionFilmPredicate(filmRepository, FilmListCategoryValidPredicate(filmCategorizer))

    override fun getSessionDatePredicate(startDate: DateTime, endDate: DateTime): Predicate<Session> =
        SessionDatePredicate(startDate, endDate)

    override fun hasAttributesFilter() = filterData.selectedAttributes?.isNotEmpty().orFalse()

    /**
     * Elvis binds tighter than ||, so null cinema ids count as no selection, and a selected site
     * group on its own is enough to report a cinema filter.
     */
    override fun hasCinemasFilter() = filterData.selectedCinemaIds?.isNotEmpty() ?: false
                                        || filterData.selectedSiteGroup != null
}
