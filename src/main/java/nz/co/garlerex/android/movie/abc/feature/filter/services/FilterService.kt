package nz.co.garlerex.android.movie.abc.feature.filter.services

import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder
import nz.co.garlerex.android.movie.abc.models.Cinema
import io.reactivex.Observable

/**
 * Service responsible for providing filter information to clients
 */
interface FilterService {
    /**
     * Observable emitting changes to the film sorting selection
     */
    val filmSorting: Observable<FilmSortOrder>

    /**
     * Observable emitting changes to the cinema filter selection
     */
    val cinemaFilter: Observable<List<Cinema>>
}
