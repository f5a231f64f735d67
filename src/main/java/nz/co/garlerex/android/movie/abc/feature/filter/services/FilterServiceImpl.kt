package nz.co.garlerex.android.movie.abc.feature.filter.services

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterRepository
import nz.co.garlerex.android.movie.abc.models.Cinema
import unnamed.CollectionUtils
import io.reactivex.Observable

/**
 * Filter service specialises in emitting filter related data to clients
 */
class FilterServiceImpl @Inject
internal constructor(filterRepository: FilterRepository, cinemaService: CinemaService) : FilterService {

    /**
     * Observable emitting changes to the film sorting selection
     *
     */
    override val filmSorting: Observable<FilmSortOrder>

    /**
     * Observable emitting changes to the cinema filter selection
     */
    override val cinemaFilter: Observable<List<Cinema>>

    // Both observables derive from the same repository filter stream, so one filter change updates
    // sorting and cinema selection together.
    init {

        // Observe filter changes and convert to film sorting
        this.filmSorting = filterRepository
            .filter
            .map<FilmSortOrder> { filter -> filter.sortingType ?: FilmSortOrder.ALPHA_A_Z }

        // Observe filter changes and convert ids to cinemas
        this.cinemaFilter = filterRepository
            .filter
            .map<List<Cinema>> { filter ->
            if (filter.selectedCinemaIds == null) {
                // A null id list means no cinema filter, so clients receive an empty list rather
                // than null.
                return@map emptyList<Cinema>()
            }

            val selectedCinemas = ArrayList<Cinema>()
            // Ids that the cinema service cannot resolve are skipped, so the result may be shorter
            // than the selected id list, and its order follows the ids.
            for (cinemaId in filter.selectedCinemaIds!!.asIterable()) {
                cinemaService.getCinemaForIdSync(cinemaId)?.also {
                    selectedCinemas.add(it)
                }
            }
            selectedCinemas
        }
    }

}
