package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity
import io.reactivex.Single

interface CinemaService {
    fun getCinemaForId(id: String): Single<Cinema>

    /**
    *   Does the same as [.getCinemaForId] but is synchronous.
    */
    fun getCinemaForIdSync(id: String?): Cinema?

    /**
     * @return list of cinemas for this [Film]
     */
    fun getCinemasForFilm(film: Film): Single<List<Cinema>>

    /**
     * Site groups are requested with true for the first flag on normal reads and false on refresh.
     */
    fun getCinemasSingle(shouldIgnoreNetwork: Boolean, isConnectionOnAndAllowedForSelectedCities: Boolean = true): Single<List<Cinema>>

    fun getSiteGroups(): Single<List<SiteGroupEntity>>

}
