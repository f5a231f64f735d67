/*
 * Serves film lists from three layers: a per-key freshness record, a local film store and the
 * mobile API, and republishes fetched lists through two in-memory subjects. A request key is
 * either null, meaning all films, or the JSON array of the requested cinema IDs. That key selects
 * the freshness entry, the stored rows and which subject receives results. Cached reads succeed
 * only while the key's entry in cacheAge is fresh; otherwise the API is called, and on success the
 * entry is renewed, the films are saved and the matching subject emits them. Synchronous lookups
 * read only what the subjects currently hold.
 */
package nz.co.garlerex.android.movie.abc.feature.films

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import nz.co.garlerex.android.movie.abc.appservice.CacheAge
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithUserSessionIdRetry
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.service.MappingService
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.TimeoutFactory
import nz.co.garlerex.android.movie.mobileApi.models.GetFilmsRequest
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi
import io.reactivex.Completable
import org.joda.time.DateTime
import unnamed.FilmStorage
import com.google.inject.Inject
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import unnamed.StoredFilm
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.internal.toImmutableList

class FilmRepositoryImpl @Inject constructor(
        private val mobileApi: MobileApi,
        private val connectivitySettings: ConnectivitySettings,
        private val userSessionManager: UserSessionManager,
        private val mappingService: MappingService,
        private val timeoutFactory: TimeoutFactory,
        private val filmStorage: FilmStorage)
    : FilmRepository {

    /**
     * Freshness key used in cacheAge whenever the request key is null, that is, when no cinema
     * filter was given.
     */
    private val CACHE_KEY_ALL_FILMS = "AllFilms"
    /**
     * Last JSON key passed to getFilmsForCinemas. While it is null, getFilmsForCinema checks the
     * all-films freshness entry and reads every stored film.
     */
    private var currentCinemasKey: String? = null

    /**
     * Maps each request key to the timeout started at its last successful API fetch; isFresh on
     * this decides whether storage may be read.
     */
    private val cacheAge: CacheAge = CacheAge()
    // Cache film for cinema ID.
    private val filmsByCinemasSubject: BehaviorSubject<ResultData<List<Film>>> = BehaviorSubject.createDefault(ResultData(ResultStateIdle, null))
    // Cache unfiltered films independent of cinema IDs.
    private val unfilteredFilmsSubject: BehaviorSubject<ResultData<List<Film>>> = BehaviorSubject.createDefault(ResultData(ResultStateIdle, null))

    /**
     * Only the freshness records are dropped. Stored films and subject contents stay, but every
     * later cached read is treated as stale and goes to the API.
     */
    private fun clearGetFilmsCache() {
        cacheAge.clear()
    }

    /**
     * Cache-first read. Any storage error is swallowed as an empty list. An empty list falls
     * through to the API, whether it comes from a stale key, a failed read or a fresh key whose
     * rows hold no films.
     */
    private fun getFilms(cinemaIds: String?, loggedIn: Boolean): Single<List<Film>> {
        return getFilmsFromCache(cinemaIds)
                .onErrorResumeNext { Single.just(emptyList()) }
                .flatMap { if (!it.isEmpty()) Single.just(it) else getFilmsFromApi(cinemaIds, loggedIn) }
    }

    /**
     * Rebuilds a Film from its storage row; nested objects and arrays are kept as JSON strings in
     * storage and parsed back here with Gson.
     */
    private fun convertStorageModelToDomainModel(storedFilm: StoredFilm): Film {

        fun convertRatingStats(json: String?): Film.RatingStatistics? {
            return Gson().fromJson<Film.RatingStatistics>(json, Film.RatingStatistics::class.java)
        }

        fun convertLikeStats(json: String?): Film.LikeStatistics? {
            return Gson().fromJson<Film.LikeStatistics>(json, Film.LikeStatistics::class.java)
        }

        // Gson returns null for null input and for the literal "null" that toJson writes for a
        // null array, so absent arrays come back as empty arrays rather than null.
        fun convertLinkArray(json: String?): Array<Film.CinemaAttributeLink> {
            return Gson().fromJson<Array<Film.CinemaAttributeLink>>(json, Array<Film.CinemaAttributeLink>::class.java) ?: emptyArray()
        }

        fun convertCdnUrl(json: String?): CdnUrl? {
            return Gson().fromJson<CdnUrl>(json, CdnUrl::class.java)
        }

        fun convertStringArray(json: String?): Array<String> {
            return Gson().fromJson<Array<String>>(json, Array<String>::class.java) ?: emptyArray()
        }

        val film = Film(
                id = storedFilm.id,
                title = storedFilm.title
        )
        film.hoCode = storedFilm.hoCode
        film.hopk = storedFilm.hopk
        film.rating = storedFilm.rating
        film.ratingDescription = storedFilm.ratingDescription
        film.websiteUrl = storedFilm.websiteUrl
        film.runTime = storedFilm.runTime
        film.displaySequence = storedFilm.displaySequence
        // Dates are stored as epoch millis and rebuilt into DateTime. A null column stays null.
        film.openingDate = storedFilm.openingDate?.toLong()?.let { DateTime(it) }
        film.advanceBookingDate = storedFilm.advanceBookingDate?.toLong()?.let { DateTime(it) }
        film.genreName = storedFilm.genreName
        // The statistics and CDN fields have no fallback, so a null or "null" column yields a null
        // property.
        film.customerRating = convertRatingStats(storedFilm.customerRating)
        film.directors = convertStringArray(storedFilm.directors)
        film.actors = convertStringArray(storedFilm.actors)
        film.cinemaIds = convertStringArray(storedFilm.cinemaIds)
        film.twitterTag = storedFilm.twitterTag
        film.synopsis = storedFilm.synopsis
        film.trailerUrl = storedFilm.trailerUrl
        film.customerTrailerRating = convertLikeStats(storedFilm.customerTrailerRating)
        film.cinemaAttributeLinks = convertLinkArray(storedFilm.cinemaAttributeLinks)
        film.averageRating = storedFilm.averageRating
        film.landscapePosterUrl = storedFilm.landscapePosterUrl
        film.landscapeFallbackUrl = storedFilm.landscapeFallbackUrl
        film.censorRatingCdnUrl = convertCdnUrl(storedFilm.censorRatingCdnUrl)
        film.regionCode = storedFilm.regionCode

        return film
    }

    /**
     * Inverse of convertStorageModelToDomainModel: every structured field is serialized to a JSON
     * string and the dates become epoch millis.
     */
    private fun convertDomainModelToStorageModel(film: Film): StoredFilm {

        fun convertRatingStats(ratingStats: Film.RatingStatistics?): String {
            return Gson().toJson(ratingStats)
        }

        fun convertLinkArray(linkArray: Array<Film.CinemaAttributeLink>?): String {
            return Gson().toJson(linkArray)
        }

        fun convertLikeStats(likeStats: Film.LikeStatistics?): String {
            return Gson().toJson(likeStats)
        }

        fun convertStringArray(set: Array<String>?): String {
            return Gson().toJson(set)
        }

        fun convertCdnUrl(cdnUrl: CdnUrl?): String {
            return Gson().toJson(cdnUrl)
        }

        val storedFilm = StoredFilm(
                id = film.id,
                title = film.title
        )
        storedFilm.hoCode = film.hoCode
        storedFilm.hopk = film.hopk
        storedFilm.rating = film.rating
        storedFilm.ratingDescription = film.ratingDescription
        storedFilm.websiteUrl = film.websiteUrl
        storedFilm.runTime = film.runTime
        storedFilm.displaySequence = film.displaySequence
        storedFilm.openingDate = film.openingDate?.millis
        storedFilm.advanceBookingDate = film.advanceBookingDate?.millis
        storedFilm.genreName = film.genreName
        storedFilm.customerRating = convertRatingStats(film.customerRating)
        storedFilm.directors = convertStringArray(film.directors)
        storedFilm.actors = convertStringArray(film.actors)
        storedFilm.cinemaIds = convertStringArray(film.cinemaIds)
        storedFilm.twitterTag = film.twitterTag
        storedFilm.synopsis = film.synopsis
        storedFilm.trailerUrl = film.trailerUrl
        storedFilm.customerTrailerRating = convertLikeStats(film.customerTrailerRating)
        storedFilm.cinemaAttributeLinks = convertLinkArray(film.cinemaAttributeLinks)
        storedFilm.averageRating = film.averageRating
        storedFilm.landscapePosterUrl = film.landscapePosterUrl
        storedFilm.landscapeFallbackUrl = film.landscapeFallbackUrl
        storedFilm.censorRatingCdnUrl = convertCdnUrl(film.censorRatingCdnUrl)
        storedFilm.regionCode = film.regionCode

        return storedFilm
    }

    /**
     * Fetches from the API and moves the subject for this key through loading, then success or
     * error. A null key is routed to unfilteredFilmsSubject and a cinema key to
     * filmsByCinemasSubject.
     */
    @SuppressLint("CheckResult")
    private fun getFilmsFromApi(cinemaIds: String?, isFlexible: Boolean): Single<List<Film>> {
        fun updateCache(cinemaId: String?, films: List<Film>) {
            // The save is subscribed here rather than chained into the returned Single, so callers
            // receive the films without waiting for the write, and a failed save is only logged.
            filmStorage.saveFilms(cinemaId, films.map { convertDomainModelToStorageModel(it) }).subscribeBy({ Timber.e("Error saving films: $it") }, { })
        }

        fun updateResultsSubject(forCinemaId: String?, films: List<Film>) = if (forCinemaId == null)
            unfilteredFilmsSubject.onNext(ResultData(ResultStateSuccess, films))
        else
            filmsByCinemasSubject.onNext(ResultData(ResultStateSuccess, films))

        // Starts a new timeout of dataRefreshMinutes and stores it under the key, so
        // getFilmsFromCache treats this key as fresh until it runs out.
        fun updateStorageTimestamp(forCinemaId: String?) {
            val timeout = timeoutFactory.start(connectivitySettings.dataRefreshMinutes)
            val cacheKey = forCinemaId ?: CACHE_KEY_ALL_FILMS
            cacheAge.put(cacheKey, timeout)
        }

        // Marks the subject as loading while keeping the films it already holds.
        fun sendLoadingToResultsSubject(forCinemaId: String?) = if (forCinemaId == null)
            unfilteredFilmsSubject.onNext(ResultData(ResultStateLoading, unfilteredFilmsSubject.value?.data ?: emptyList()))
        else
            filmsByCinemasSubject.onNext(ResultData(ResultStateLoading, filmsByCinemasSubject.value?.data ?: emptyList()))

        // Unlike the loading state, an error replaces the subject's data with null, so observers
        // lose the previous list.
        fun sendErrorToResultsSubject(forCinemaId: String?, e: Throwable) = if (forCinemaId == null)
            unfilteredFilmsSubject.onNext(ResultData(ResultStateError(e), null))
        else
            filmsByCinemasSubject.onNext(ResultData(ResultStateError(e), null))

        // The key is parsed back into IDs, so it must be a JSON array of strings, as built by the
        // public getFilms and refreshFilmList. For example, ["12","34"] gives a request for
        // cinemas 12 and 34.
        val request = if (cinemaIds != null) {
            val cinemaIdList: List<String> =
                    Gson().fromJson(cinemaIds, object : TypeToken<List<String>>() {}.type)
            createGetFilmsRequest(cinemaIdList)
        } else {
            createGetAllFilmsRequest()
        }

        // With isFlexible, the call goes through sendWithUserSessionIdRetry, and the lambda writes
        // the token's session ID into the request before calling the API.
        val upstream = if (isFlexible) {
            userSessionManager.sendWithUserSessionIdRetry { userSessionToken ->
                request.userSessionId = userSessionToken.userSessionId
                mobileApi.getFilms(request)
            }
        } else {
            mobileApi.getFilms(request)
        }

        // The old freshness entry is removed as soon as a response arrives, and a new one is put
        // in doOnSuccess. Films for which the mapping service returns null are dropped.
        return upstream
                .map { result ->
                    cacheAge.remove(cinemaIds ?: CACHE_KEY_ALL_FILMS)
                    Timber.i("Got %d films", result.size)
                    result.mapNotNull { mappingService.mapFilm(it) }.toList()
                }
                .doOnSubscribe {
                    sendLoadingToResultsSubject(cinemaIds)
                }
                .doOnSuccess { filmList ->
                    updateStorageTimestamp(cinemaIds)
                    updateCache(cinemaIds, filmList)
                    updateResultsSubject(cinemaIds, filmList)
                }
                .doOnError {
                    sendErrorToResultsSubject(cinemaIds, it)
                }
    }

    /**
     * Returns stored films only while the key is fresh. For a cinema key, rows are looked up by
     * the JSON key string itself; for a null key, all stored films are read. A stale key yields an
     * empty list, which getFilms treats as a cache miss.
     */
    private fun getFilmsFromCache(cacheKey: String?): Single<List<Film>> {
        if (cacheAge.isFresh(cacheKey ?: CACHE_KEY_ALL_FILMS, connectivitySettings.dataRefreshMinutes)) {
            return if (cacheKey != null) {
                val cacheValue = cacheKey
                filmStorage.getFilmsByCinemaId(cacheValue).map { films -> films.map { convertStorageModelToDomainModel(it) } }
            } else {
                getAllFilms()
            }
        }
        // Only non-null keys are removed here; the all-films entry stays until clearCache runs or
        // the next fetch replaces it.
        cacheKey?.let { cacheAge.remove(it) }
        return Single.just(emptyList())
    }

    private fun createGetAllFilmsRequest(): GetFilmsRequest {
        return GetFilmsRequest().apply {
            salesChannel = connectivitySettings.clientClass
        }
    }

    /**
     * The IDs go into the request as an array alongside the sales channel;
     * createGetAllFilmsRequest leaves cinemaId unset.
     */
    private fun createGetFilmsRequest(ids: List<String>): GetFilmsRequest {
        return GetFilmsRequest().apply {
            cinemaId = ids.toTypedArray()
            salesChannel = connectivitySettings.clientClass
        }
    }

    override fun clearCache() {
        clearGetFilmsCache()
    }

    /**
     * Reads every stored film with no freshness check.
     */
    override fun getAllFilms(): Single<List<Film>> {
        return filmStorage.getAllFilms()
                .map { films -> films.map { convertStorageModelToDomainModel(it) } }
    }

    override fun getFilmById(filmId: String): Single<Film> {
        return filmStorage.getFilmById(filmId).map { convertStorageModelToDomainModel(it) }
    }

    /**
     * An empty ID list becomes the null all-films key; any other list becomes its JSON. So
     * ["1","2"] and ["2","1"] are different keys with separate freshness and rows. With useCache
     * false, storage is skipped and the API is always called.
     */
    override fun getFilms(cinemaIds: List<String>, useCache: Boolean, isFlexible: Boolean): Single<List<Film>> {
        val key = if (cinemaIds.isNotEmpty()) Gson().toJson(cinemaIds.toImmutableList()) else null
        return if (useCache) getFilms(key, isFlexible) else getFilmsFromApi(key, isFlexible)
    }

    /**
     * Returns the cached films that list cinemaId, reading the cache under currentCinemasKey. If
     * no film there lists the cinema, including when the read is empty, all stored films are read
     * instead. For example, with a cache holding films only for cinema "5", a request for "7"
     * reads all films and keeps those whose cinemaIds contain "7". A null cinemaId gives an error
     * Single.
     */
    override fun getFilmsForCinema(cinemaId: String?): Single<List<Film>> {
        val filmFilter = { film: Film, cinemaId: String ->
            film.cinemaIds.contains(cinemaId)
        }

        return if (cinemaId == null) {
            Single.error(Throwable("Cinema ID cannot be null"))
        } else {
            getFilmsFromCache(currentCinemasKey)
                    .flatMap { films ->
                        val filmCacheIsStale = films.any { filmFilter(it, cinemaId) }.not()
                        if (filmCacheIsStale) getAllFilms() else Single.just(films)
                    }
                    .map { it.filterIndexed { _, film -> film.cinemaIds.contains(cinemaId) } }
        }
    }

    /**
     * Never touches storage or the API. It filters filmsByCinemasSubject's current list and falls
     * back to the unfiltered subject when that yields null or empty. It returns an empty list if
     * neither holds data.
     */
    override fun getFilmsForCinemaSync(cinemaId: String?): List<Film> {

        val getCachedFilms = fun(subject: BehaviorSubject<ResultData<List<Film>>>, cinemaId: String) =
                subject.value?.data?.run {
                    val list = mutableListOf<Film>()
                    forEach { if (it.cinemaIds.contains(cinemaId)) list.add(it) }
                    list
                }

        return if (cinemaId != null) {
            getCachedFilms(filmsByCinemasSubject, cinemaId)
                .let { cachedFilms ->
                    if (cachedFilms != null && !cachedFilms.isEmpty()) cachedFilms
                    else with(getCachedFilms(unfilteredFilmsSubject, cinemaId)) {
                        if (this != null) this else emptyList()
                    }
                }
        } else null ?:
        with(unfilteredFilmsSubject.value?.data) {
            if (this != null) this else emptyList()
        }
    }

    /**
     * An empty ID list returns the unfiltered subject. Any other list returns the shared
     * filmsByCinemasSubject; no fetch is started here.
     */
    override fun getFilmsForCinemas(cinemaIds: List<String>): Observable<ResultData<List<Film>>> =
            if (cinemaIds.isEmpty()) {
                unfilteredFilmsSubject
            } else {
                val key = Gson().toJson(cinemaIds.toImmutableList())
                with(key) {
                    // When the ID set changes, the subject is reset to idle with no data so
                    // subscribers don't see the previous set's films. The new key is recorded for
                    // getFilmsForCinema.
                    if (this != currentCinemasKey) {
                        filmsByCinemasSubject.onNext(ResultData(ResultStateIdle, null))
                        currentCinemasKey = this
                    }
                }
                filmsByCinemasSubject
            }

    /**
     * Always goes to the API and ignores freshness. The Completable drops the films, so they reach
     * callers only through the subjects and storage.
     */
    override fun refreshFilmList(cinemaIds: List<String>, isFlexible: Boolean): Completable {

        val key = if (cinemaIds.isNotEmpty()) {
            Gson().toJson(cinemaIds.toImmutableList())
        } else null

        return getFilmsFromApi(key, isFlexible).toCompletable()
    }

    /**
     * Searches only the unfiltered subject's current data and returns the first match. It returns
     * null if no ID matches or if the subject still holds its initial idle state with no data.
     */
    override fun getFilmForId(filmId: String): Film? {
        return unfilteredFilmsSubject
                .value
                ?.data
                ?.filter {
                    it.id == filmId
                }
                ?.elementAtOrNull(0)
    }

    /**
     * Same in-memory lookup as getFilmForId, matched on hoCode instead of id.
     */
    override fun getFilmForHoCode(filmHoCode: String): Film? {
        return unfilteredFilmsSubject
                .value
                ?.data
                ?.filter { it.hoCode == filmHoCode }
                ?.elementAtOrNull(0)
    }
}
