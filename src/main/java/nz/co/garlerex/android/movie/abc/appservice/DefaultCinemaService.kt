/*
 * Supplies the cinema list and lookups from it, loaded from the mobile API or from held cinema
 * data. getCinemas is the single loading path. It builds a request from the client id and returns
 * the promise already registered for that request if there is one. Otherwise it serves held data
 * when allowed, or calls the API and registers the new promise. A successful reply clears cached
 * cinema entries, maps the cinemas, drops excluded ones and stores the result. Progress is posted
 * on the event bus as GetCinemasNotification, and the Rx methods wrap the promise and can filter
 * by the selected territory.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.android.volley.VolleyError
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.cache.CacheProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.feature.cinemas.SiteGroupRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.maptoDomain
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.filterByExcludedIds
import nz.co.garlerex.android.movie.abc.service.tasks.TaskState
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.service.tasks.notifications.GetCinemasNotification
import nz.co.garlerex.android.movie.abc.utils.Now
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.abc.utils.get
import nz.co.garlerex.android.movie.mobileApi.models.GetCinemasRequest
import nz.co.garlerex.android.movie.mobileApi.models.MobileCinema
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import com.google.inject.Inject
import timber.log.Timber
import io.reactivex.rxkotlin.Singles

class DefaultCinemaService @Inject constructor(
    private val mCacheProvider: CacheProvider,
    private val mCinemaData: CinemaData,
    private val mobileApi: MobileApi,
    private val promiseManager: PromiseManager,
    private val bus: BusInterface,
    private val connectivitySettings: ConnectivitySettings,
    private val siteGroupRepository: SiteGroupRepository,
    private val territorySelectionRepository: TerritorySelectionRepository

) : CinemaService {

    /**
     * Territory filtering is off, so a cinema outside the selected territory is still found. An
     * unknown id fails the Single with NoSuchElementException.
     */
    override fun getCinemaForId(cinemaId: String): Single<Cinema> =
        getCinemasSingle(true, false).map { cinemas -> cinemas.find { it.id == cinemaId } ?: throw NoSuchElementException("Cinema not found with id $cinemaId") }

    /**
     * The cache provider is checked first under the key "C:" plus the id, then the cinema data. A
     * null id returns null without any lookup.
     */
    override fun getCinemaForIdSync(cinemaId: String?): Cinema? {
        cinemaId ?: return null
        val cinemaKey = String.format(CACHE_KEY_CINEMA_BY_ID, cinemaId)
        return (mCacheProvider.getItem(cinemaKey) as Cinema?).let {
            when (it) {
                null -> {
                    mCinemaData.getCinemaForId(cinemaId) // Not cached: look it up in the cinema data
                }
                else -> {
                    it
                }
            }
        }
    }

    /**
     * The loaded list only ensures data is present; the result comes from the cinema data's own
     * per-film lookup.
     */
    override fun getCinemasForFilm(film: Film): Single<List<Cinema>> =
        getCinemasSingle(true).map { mCinemaData.getCinemasForFilm(film) }

    override fun getCinemasSingle(useCache: Boolean, filterTerritory: Boolean): Single<List<Cinema>> {
        // Waits for both the first selected territory id and the cinema load. If the territory
        // stream ends empty, None is used. With filtering off or an empty region code, the full
        // list passes. Otherwise only cinemas with an equal regionCode are kept, so "AKL" keeps
        // only AKL cinemas.
        return Singles.zip(
            territorySelectionRepository.getSelectedTerritoryId().first(Optional.None as Optional<String>),
            asRx { getCinemas(useCache) }
        ).map { (selectedTerritory, cinemas) ->
            val regionCode = selectedTerritory.get()
            if (!filterTerritory || regionCode.isNullOrEmpty()) {
                cinemas
            } else {
                cinemas.filter { it.regionCode == regionCode }
            }
        }
    }

    override fun getSiteGroups(): Single<List<SiteGroupEntity>> =
        siteGroupRepository.getSiteGroups(true)

    private fun getCinemas(useCache: Boolean): Promise<List<Cinema>, VolleyError, TaskSuccessState> {
        Timber.d("Get cinemas")
        // Always create the request before checking the promise manager as this
        // is used to generate the cache key
        val request = createGetCinemasRequest()
        // The key includes the query string, so requests built from a different client id get
        // separate entries.
        val promiseManagerKey = "cinemas" + request.toUrlQueryString()
        // A caller arriving while a promise is registered under this key shares it, and its
        // useCache flag has no effect.
        if (promiseManager.contains(promiseManagerKey)) {
            return promiseManager.get<List<Cinema>, VolleyError, TaskSuccessState>(promiseManagerKey)
        }
        this.postNotification(TaskSuccessState.Started)
        val deferred = DeferredObject<List<Cinema>, VolleyError, TaskSuccessState>()
        // Held data resolves the promise at once and is never registered with the promise manager.
        // A NoDataAvailableException falls through to the API call.
        if (useCache && mCinemaData.hasData()) {
            try {
                deferred.resolve(mCinemaData.data)
                Timber.d("Using cached films")
                postNotification(TaskSuccessState.Finished)

                return deferred.promise()
            } catch (e: NoDataAvailableException) {
                // Do nothing
            }
        }

        Timber.d("Get cinemas from API")
        deferred.notify(TaskSuccessState.Started)
        // The done and fail handlers run later, when the API replies.
        mobileApi.getCinemas(request)
            .done { cinemasResponse -> onCinemasLoaded(deferred, this@DefaultCinemaService, cinemasResponse) }
            .fail { error -> onCinemasError(deferred, this@DefaultCinemaService, error) }
        // The promise is registered before the reply arrives, so callers in the meantime reuse it
        // instead of sending a second request.
        promiseManager.add(promiseManagerKey, deferred.promise())

        return deferred.promise()
    }

    private fun createGetCinemasRequest(): GetCinemasRequest = GetCinemasRequest(zoneId = connectivitySettings.clientId)

    private fun postNotification(state: TaskSuccessState) {
        val taskState = TaskState(GET_CINEMAS_SERVICE_CALL_TAG, state, Now.get().millis)
        bus.post(GetCinemasNotification(taskState))
    }

    private fun onCinemasLoaded(
        deferred: DeferredObject<List<Cinema>, VolleyError, TaskSuccessState>,
        service: DefaultCinemaService,
        cinemasResponse: List<MobileCinema>?
    ) {
        deferred.notify(TaskSuccessState.Running)
        // Clearing happens before the response is checked, so a null response leaves no cinema
        // data and rejects with a null error.
        service.clearCache()
        if (cinemasResponse != null) {
            Timber.d("Got %d cinemas", cinemasResponse.size)
            val cinemas = cinemasResponse
                .map { it.maptoDomain() }
            // Filter excluded cinemas.
            val excludedCinemaIds = service.connectivitySettings.getExcludedCinemaIds()
            // The stored data and the resolved value are both this filtered list.
            val filteredCinemas = cinemas.filterByExcludedIds(excludedCinemaIds)
            service.mCinemaData.data = filteredCinemas
            deferred.notify(TaskSuccessState.Finished)
            deferred.resolve(filteredCinemas)
            service.postNotification(TaskSuccessState.Finished)
        } else {
            deferred.reject(null)
            service.postNotification(TaskSuccessState.FailedBadData)
        }
    }

    private fun onCinemasError(
        deferred: DeferredObject<List<Cinema>, VolleyError, TaskSuccessState>,
        service: DefaultCinemaService,
        error: VolleyError
    ) {
        Timber.e("Error getting cinemas")
        deferred.reject(error)
        // TaskSuccessState.from turns the Volley error into the state posted to listeners.
        service.postNotification(TaskSuccessState.from(error))
    }

    private fun clearCache() {
        // Per-id cache keys share this prefix, so the entries read by getCinemaForIdSync are
        // included.
        mCacheProvider.removeItems(CACHE_KEY_CINEMA_PREFIX)
        mCinemaData.data = null
    }

    companion object {
        const val GET_CINEMAS_SERVICE_CALL_TAG = "GetCinemas"
        /**
         * Prefix for the per-id keys that getCinemaForIdSync reads and clearCache removes.
         */
        private const val CACHE_KEY_CINEMA_PREFIX = "C:"
        private const val CACHE_KEY_CINEMA_BY_ID = CACHE_KEY_CINEMA_PREFIX + "%s"
    }
}
