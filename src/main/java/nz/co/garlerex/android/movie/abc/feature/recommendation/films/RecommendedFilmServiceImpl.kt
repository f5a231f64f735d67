/*
 * Builds the list of films to recommend, taken either from a recommendations feed or, when the
 * RECOMMENDATIONS_FILMS feature is off, from films now showing at the preferred cinemas. The two
 * public entry points share one private pipeline and differ only in whether the film repository
 * may use its cache. That pipeline first resolves the feature flag and the selected territory,
 * then picks a branch. The films from either branch are updated in place with CDN image URLs and a
 * formatted customer rating.
 */
package nz.co.garlerex.android.movie.abc.feature.recommendation.films

import com.google.inject.Inject
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.text.DecimalFormat
import java.text.Format
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.appservice.SessionService
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get
import nz.co.garlerex.android.movie.mobileApi.models.FilmRecommendation

class RecommendedFilmServiceImpl
@Inject constructor(
    private val filmRepository: FilmRepository,
    private val recommendedFilmRepository: RecommendedFilmRepository,
    private val filterData: FilterData,
    private val connectivitySettings: ConnectivitySettings,
    private val featureManager: FeatureManager,
    private val cdnUrlFactory: CdnUrlHelper,
    private val sessionService: SessionService,
    private val loyaltyService: LoyaltyService,
    private val territorySelectionRepository: TerritorySelectionRepository
) : RecommendedFilmService {

    override fun getRecommendedFilms(): Single<List<Film>> =
            getRecommendedFilms(true)

    override fun reloadRecommendedFilms(): Single<List<Film>> =
            getRecommendedFilms(false)

    // The territory lookup always emits a value, because getSelectedTerritoryId maps an empty
    // result or an error to no territory. So a failing territory store never fails this Single,
    // and the branch choice depends only on the feature flag.
    private fun getRecommendedFilms(useCache: Boolean): Single<List<Film>> =
            featureManager.getFeature(FeatureManager.FeatureType.RECOMMENDATIONS_FILMS)
                    .flatMap { isEnabled ->
                        getSelectedTerritoryId()
                                .map { territoryId -> isEnabled to territoryId.get() }
                    }
                    .flatMap { (isEnabled, territoryId) ->
                        if (isEnabled) {
                            // Both requests are combined by zip, so an error from either one fails
                            // the whole result.
                            Single.zip(
                                    filmRepository.getFilms(
                                            emptyList(),
                                            useCache,
                                            loyaltyService.isMemberLoggedIn
                                    ),
                                    recommendedFilmRepository.getRecommendedFilms(territoryId),
                                    BiFunction<List<Film>, List<FilmRecommendation>, List<Film>> { films, recommendedFilms ->
                                        val recommendedFilmIds = recommendedFilms.map { it.id }
                                        // Maps each recommended id to its position. For example,
                                        // recommendations [B, A] give {B=0, A=1}, and films [A, C,
                                        // B] filter to [A, B] and sort to [B, A]. A duplicated id
                                        // keeps its last position, and recommended ids with no
                                        // matching film simply do not appear.
                                        val recommendedPositions = recommendedFilmIds.withIndex().fold(mutableMapOf<String, Int>()) { map, (idx, id) ->
                                            map.apply { put(id, idx) }
                                        }
                                        // Keep only recommended films, in the order of the recommendations
                                        films
                                                .filter { recommendedFilmIds.contains(it.id) }
                                                .sortedBy { recommendedPositions[it.id] }
                                    }
                            )
                        } else {
                            // Unlike the recommendation branch, this fallback applies the
                            // territory and cinema filters.
                            getNowShowingFilms(useCache)
                        }
                    }
                    .map { films ->
                        films.map(this::addCdnUrls)
                                .map(this::addCustomerRating)
                    }

    // Fetches sessions for the preferred cinemas, then keeps a film when no territory is selected,
    // when its regionCode equals the selected one, or when it has no regionCode. Films that pass
    // then go through the now-showing checks. Sorting puts the lowest displaySequence first,
    // treating a missing one as Int.MAX_VALUE. Ties are broken by the newest openingDate, then by
    // title.
    private fun getNowShowingFilms(useCache: Boolean): Single<List<Film>> =
            sessionService.getSessions(filterData.preferredCinemaIds)
                    .flatMap { sessions ->
                        getSelectedTerritoryId()
                                .map { territoryId -> sessions to territoryId.get() }
                    }
                    .flatMap { (sessions, selectedTerritoryId) ->
                        filmRepository.getFilms(
                                emptyList(),
                                useCache,
                                loyaltyService.isMemberLoggedIn
                        )
                                .map { sessions to it.filter { selectedTerritoryId == null || selectedTerritoryId == it.regionCode || it.regionCode == null } }
                    }
                    .map { (sessions, films) -> films.filter { isFilmNowShowing(it, sessions) } }
                    .map { films ->
                        // Films without a display sequence go last
                        films.sortedWith(
                                compareBy<Film> { it.displaySequence ?: Int.MAX_VALUE }
                                        .then(compareByDescending<Film> { it.openingDate })
                                        .then(compareBy<Film> { it.title })
                        )
                    }
                    .map { films -> films.map(this::addCdnUrls) }

    // All four checks must hold, and they are evaluated in this order with short-circuiting. A
    // film with no cinemaIds is rejected before any other check runs.
    private fun isFilmNowShowing(film: Film, sessions: List<Session>): Boolean =
            film.cinemaIds.isNotEmpty()
                    && filmHasNonExcludedCinema(film)
                    && filmMatchesAtLeastOnePreferredCinema(film, filterData.preferredCinemaIds)
                    && filmHasAtLeastOneSession(film, sessions)

    // Needs only one cinema that is not in the excluded list. For a film listed only at excluded
    // cinemas this returns false.
    private fun filmHasNonExcludedCinema(film: Film): Boolean {
        val excludedCinemaIds = connectivitySettings.excludedCinemaIds
        return film.cinemaIds.any { cinemaId ->
            !excludedCinemaIds.contains(cinemaId)
        }
    }

    // A null or empty preference list places no restriction, so every film passes this check.
    private fun filmMatchesAtLeastOnePreferredCinema(film: Film, preferredCinemas: List<String?>?): Boolean =
            if (preferredCinemas.isNullOrEmpty()) true
            else film.cinemaIds.any { cinemaId ->
                preferredCinemas.contains(cinemaId)
            }

    // Rebuilds the set of session film ids on every call, so the cost grows with the number of
    // films times the number of sessions.
    private fun filmHasAtLeastOneSession(film: Film, sessions: List<Session>): Boolean =
            sessions.map(Session::getFilmId).toSet().contains(film.id)

    // Mutates the given film and returns the same instance. Both landscape URLs are sized to
    // 800x450, and the second one is built with the flag set to true and used as the fallback.
    private fun addCdnUrls(film: Film): Film {
        film.landscapePosterUrl = (cdnUrlFactory.createUrlForLandscapeFilmImage(film.id, false).setSize(800, 450).toString())
        film.landscapeFallbackUrl = (cdnUrlFactory.createUrlForLandscapeFilmImage(film.id, true).setSize(800, 450).toString())
        film.censorRatingCdnUrl = (cdnUrlFactory.createUrlForRatingImage(film.rating))
        return film
    }

    // The "0.#" pattern keeps at most one decimal place, so 3.0 becomes "3" and 4.56 becomes
    // "4.6". When the rating or its value is null, averageRating is set to null.
    private fun addCustomerRating(film: Film): Film {
        val ratingDecimalFormatter: Format = DecimalFormat("0.#")

        film.averageRating = if (film.customerRating?.value != null) {
            ratingDecimalFormatter.format(film.customerRating?.value)
        } else {
            null
        }

        return film
    }

    // Falls back to no territory when none is selected or the lookup fails
    private fun getSelectedTerritoryId(): Single<Optional<String>> =
            territorySelectionRepository.getSelectedTerritoryId()
                    .first(Optional.None)
                    .onErrorReturnItem(Optional.None)
}
