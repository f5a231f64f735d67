/*
 * Fetches movie sessions from the mobile API, maps them into Session models, and serves them
 * either from the shared SessionData store or from new network calls. Each request is built from
 * connectivity and business settings, the selected territory and the cinema filter. Cache keys
 * made from request fields are checked against a CacheAge tracker to decide freshness. Promises
 * are registered in the PromiseManager under a query-string key, and a later identical request
 * gets that promise back while the manager still holds it. Business-day groupings live in their
 * own map, and a cinema-filter change on the bus clears every cache.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.android.volley.VolleyError
import com.squareup.otto.Subscribe
import io.reactivex.Single
import javax.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.BusinessSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterCinemasChangedEvent
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessDateComponent
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionBusinessDayGroup
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.promises.MainThreadDeferredObject
import nz.co.garlerex.android.movie.abc.service.MappingService
import nz.co.garlerex.android.movie.abc.service.tasks.TaskState
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.service.tasks.notifications.GetSessionsNotification
import nz.co.garlerex.android.movie.abc.utils.Now
import nz.co.garlerex.android.movie.abc.utils.Timeout
import nz.co.garlerex.android.movie.abc.utils.TimeoutFactory
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.mobileApi.models.GetSessionsRequest
import nz.co.garlerex.android.movie.mobileApi.models.SessionEntity
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi
import org.jdeferred.Promise
import org.jdeferred.android.AndroidDoneCallback
import org.jdeferred.android.AndroidExecutionScope
import org.jdeferred.impl.DeferredObject
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Registers itself on the bus at construction, so the cinema-filter subscriber is live for the
 * whole lifetime of the instance.
 */
class SessionServiceImpl @Inject constructor(private val mMobileApi: MobileApi,
                                             internal val mMappingService: MappingService,
                                             private val mConnectivitySettings: ConnectivitySettings,
                                             internal val mSessionData: SessionData,
                                             private val mBus: BusInterface,
                                             private val mFilteringService: CinemaFilteringService,
                                             private val territorySelectionRepository: TerritorySelectionRepository,
                                             private val mBusinessSettings: BusinessSettings,
                                             private val mPromiseManager: PromiseManager,
                                             private val mTimeoutFactory: TimeoutFactory,
                                             private val businessCalendar: IBusinessCalendar) : SessionService {

    /**
     * Business-day groupings keyed by film, cinemas and territory; entries have no age check and
     * are removed only by clearSessionsCache.
     */
    private val sessionsBDCache = mutableMapOf<String, List<SessionBusinessDayGroup>>()

    private val mCacheAge: CacheAge
    /**
     * The includeStarted value of the last successful cinema fetch; a cinema request with a
     * different value must not reuse the stored data.
     */
    private var mPreviousIncludeStartedSessions: Boolean = false

    init {
        mBus.register(this)
        mCacheAge = CacheAge()
    }

    /**
     * A non-empty cinemaIds list is applied after the film branch, so it replaces the filter's
     * cinemas; for example filmId "F", filter [1,2] and cinemaIds [3] send cinemaId [3], while an
     * empty cinemaIds keeps [1,2].
     */
    private fun createGetSessionsRequest(filmId: String? = null, cinemaIds: List<String>? = null, dateTime: DateTime? = null,
                                         includeStarted: Boolean? = null, useTerritory: Boolean = true): GetSessionsRequest {
        val request = GetSessionsRequest()
        request.salesChannel = mConnectivitySettings.clientClass
        // The business start time of day goes out as the request offset.
        request.offset = mBusinessSettings.startTimeOfDay

        if (useTerritory) {
            // Territory is sent only when useTerritory is true and a territory is currently
            // selected; otherwise territoryId is left unset and is also absent from cache keys.
            territorySelectionRepository.selectedTerritoryIdSync?.let { request.territoryId = it }
        }

        filmId?.let {
            request.filmId = it

            mFilteringService.getEffectiveCinemaIds()?.apply {
                if (isNotEmpty())
                    request.cinemaId = toTypedArray()
            }
        }

        cinemaIds?.apply {
            if (isNotEmpty())
                request.cinemaId = toTypedArray()
        }

        dateTime?.let {
            // Start and end are set to the same instant, so one date drives both bounds.
            request.start = dateTime
            request.end = dateTime
        }

        includeStarted?.let {
            request.includeStartedSessions = includeStarted
        }

        return request
    }

    /**
     * Wraps the promise-based getSessions into a Single, keeping its caching and promise sharing.
     */
    private fun getSessionsAsRx(request: GetSessionsRequest, type: SessionCacheType, useCache: Boolean, includeStarted: Boolean? = null): Single<List<Session>> {
        return asRx { getSessions(request, type, useCache, includeStarted) }
    }

    /**
     * Reports Started at once and Running and Finished as mapping proceeds; mapping runs in the
     * background execution scope, a null entity list counts as empty, and entities that map to
     * null are dropped.
     */
    private fun getSessionsFromApiWithRequest(request: GetSessionsRequest, notificationTag: String): Promise<List<Session>, VolleyError, TaskSuccessState> {
        val deferred = MainThreadDeferredObject<List<Session>, VolleyError, TaskSuccessState>()
        val startTime = Now.get().millis

        deferred.notify(TaskSuccessState.Started)
        mMobileApi.getSessions(request)
                .done(object : AndroidDoneCallback<List<SessionEntity>> {
                    override fun getExecutionScope(): AndroidExecutionScope {
                        return AndroidExecutionScope.BACKGROUND
                    }

                    override fun onDone(sessionEntities: List<SessionEntity>?) {
                        deferred.notify(TaskSuccessState.Running)
                        val sessions = ArrayList<Session>()
                        for (se in sessionEntities.orEmpty()) {
                            val s = mMappingService.mapSession(se)
                            s?.apply {
                                sessions.add(this)
                            }
                        }

                        // The mapped list goes into mSessionData before the promise resolves, so
                        // callers reacting to the result can already read it from the store.
                        mSessionData.setData(sessions)
                        deferred.notify(TaskSuccessState.Finished)
                        deferred.resolve(sessions)
                        postGetSessionNotification(notificationTag, TaskSuccessState.Finished, startTime)
                    }
                })
                .fail({ result ->
                    Timber.e(result, "failed to call API getSessions for request: $request")
                    deferred.reject(result)
                    // The failure notification carries a state derived from the Volley error.
                    postGetSessionNotification(notificationTag, TaskSuccessState.from(result), startTime)
                })

        return deferred.promise()
    }

    internal fun postGetSessionNotification(tag: String, state: TaskSuccessState, startTime: Long) {
        val taskState = TaskState(tag, state, startTime)
        mBus.post(GetSessionsNotification(taskState))
    }

    /**
     * Records the same timeout for each session's film and cinema pair; for example a session of
     * film "F" at cinema "C" in territory "T" marks "Film:F_CinemasC_Territory:T", and an empty
     * cinema id drops the cinemas part.
     */
    private fun updateCacheAge(sessions: List<Session>, timeout: Timeout, territoryId: String?) {
        sessions.forEach {
            mCacheAge.put(
                    generateCacheKey(it.filmId, it.cinemaId.takeIf { !it.isNullOrEmpty() }?.let { listOf(it) }, territoryId = territoryId),
                    timeout
            )
        }
    }

    /**
     * Clears the shared store, the business-day groups and all freshness entries together, so no
     * cache can outlive the others.
     */
    override fun clearSessionsCache() {
        mSessionData.clear()
        sessionsBDCache.clear()
        mCacheAge.clear()
    }

    /**
     * Uses the Single API path, bypassing the PromiseManager and CacheAge; a cached grouping is
     * returned only when useCache is true.
     */
    override fun getSessionsForBusinessDay(filmId: String?, cinemaIds: List<String>?, useCache: Boolean, includeStarted: Boolean): Single<List<SessionBusinessDayGroup>> {

        val request = createGetSessionsRequest(filmId, cinemaIds, includeStarted = includeStarted)

        val cacheKey = generateCacheKey(filmId, cinemaIds, territoryId = request.territoryId)

        if (sessionsBDCache.containsKey(cacheKey) && useCache) {
            return Single.just(sessionsBDCache[cacheKey])
        }

        return getSessionsFromApiWithRequest(request).map { sessions ->
            val startTime = System.currentTimeMillis()
            // Grouping and sorting happen on each network result; the Timber line logs only how
            // long this took.
            val result = groupSessionsByBusinessDay(sessions, businessCalendar)
            Timber.d("Time to takes to group sessions - ${(System.currentTimeMillis() - startTime)}ms")
            result
        }.doOnSuccess { sessionsByGroup ->
            sessionsBDCache[cacheKey] = sessionsByGroup
        }
    }

    override fun getSessionsForFilm(filmId: String, useCache: Boolean): Single<List<Session>> =
            getSessionsAsRx(
                    createGetSessionsRequest(filmId = filmId),
                    SessionCacheType.SESSION_CACHE_FILM,
                    useCache)

    /**
     * Sends includeStarted=false and uses the Single API path, so it never reads or writes any
     * cache.
     */
    override fun getSessions(cinemaIds: List<String>?): Single<List<Session>> =
            getSessionsFromApiWithRequest(
                    createGetSessionsRequest(cinemaIds = cinemaIds, includeStarted = false))

    override fun getSessionsForCinema(cinemaId: String, useCache: Boolean, includeStarted: Boolean): Single<List<Session>> =
            getSessionsAsRx(
                    createGetSessionsRequest(cinemaIds = listOf(cinemaId), includeStarted = includeStarted),
                    SessionCacheType.SESSION_CACHE_CINEMA,
                    useCache,
                    includeStarted)

    override fun getSessionsForDateAndCinema(cinemaIds: List<String>, dateTime: DateTime, useCache: Boolean): Single<List<Session>> =
            getSessionsAsRx(
                    createGetSessionsRequest(cinemaIds = cinemaIds, dateTime = dateTime),
                    SessionCacheType.SESSION_CACHE_DATE,
                    useCache)

    /**
     * Passing useTerritory=false drops the territory from both the request and its cache key.
     */
    override fun getSessionsForFilmAtCinema(filmId: String, cinemaId: String, useCache: Boolean, useTerritory: Boolean) =
            getSessions(createGetSessionsRequest(filmId, listOf(cinemaId), useTerritory = useTerritory),
                    SessionCacheType.SESSION_CACHE_FILM_AT_CINEMA,
                    useCache)

    /**
     * Film requests embed the filter's cinema ids, so a filter change makes every cached result
     * stale.
     */
    @Subscribe
    fun onFilterCinemasChanged(@Suppress("UNUSED_PARAMETER") event: FilterCinemasChangedEvent) {
        clearSessionsCache()
    }

    private fun getSessions(request: GetSessionsRequest, type: SessionCacheType, useCache: Boolean, includeStarted: Boolean? = null): Promise<List<Session>, VolleyError, TaskSuccessState> {

        // Identical query strings share one promise through the PromiseManager, which is checked
        // before any cache lookup.
        val requestKey = "sessions:" + request.toUrlQueryString()
        val cacheKey = generateCacheKey(request)

        if (mPromiseManager.contains(requestKey)) {
            return mPromiseManager.get(requestKey)
        }

        // Started is posted before the cache check, so a cache hit still reports Started followed
        // by Finished.
        postGetSessionNotification(type.tag,
                TaskSuccessState.Started,
                Now.get().millis)

        // Handle the cinema & include started sessions request uniquely.
        val isCinemaSession = if (type == SessionCacheType.SESSION_CACHE_CINEMA) {
            (useCache && mSessionData.hasData()
                    && mPreviousIncludeStartedSessions == includeStarted)
        } else {
            (useCache && mSessionData.hasData())
        }

        // The store is used only when useCache is true and it has data, and for cinema requests
        // only when includeStarted matches the last cinema fetch.
        if (isCinemaSession) {

            // Cinema requests pass the refresh minutes explicitly, while other types rely on
            // CacheAge's own freshness rule.
            val isDataFresh = if (type == SessionCacheType.SESSION_CACHE_CINEMA) {
                mCacheAge.isFresh(cacheKey,
                        mConnectivitySettings.getDataRefreshMinutes())
            } else {
                mCacheAge.isFresh(cacheKey)
            }

            if (isDataFresh) {
                val deferred = DeferredObject<List<Session>, VolleyError, TaskSuccessState>()

                val sessions: Collection<Session> = when (type) {
                    SessionCacheType.SESSION_CACHE_FILM -> mSessionData.getSessionsForFilm(request.filmId)
                    // Cinema and film-at-cinema requests are built with a one-element cinema list,
                    // so first() has an element.
                    SessionCacheType.SESSION_CACHE_CINEMA -> mSessionData.getSessionsForCinema(request.cinemaId.first())
                    SessionCacheType.SESSION_CACHE_FILM_AT_CINEMA -> mSessionData.getSessionsAtCinemaForFilm(request.cinemaId.first(), request.filmId)
                    SessionCacheType.SESSION_CACHE_DATE -> {
                        mSessionData.getSessionsForDateAndCinemaIds(
                                request.start,
                                request.territoryId,
                                businessCalendar,
                                *request.cinemaId.orEmpty())
                    }
                }
                // Copies the cached sessions into a new list and resolves at once, without
                // touching the network or the PromiseManager.
                deferred.resolve(ArrayList<Session>(sessions))

                postGetSessionNotification(type.tag,
                        TaskSuccessState.Finished,
                        Now.get().millis)

                return deferred.promise()
            } else {
                Timber.d("No sessions or cache expired for request: $request")
            }
        }

        // On success a timeout is started from the refresh minutes and recorded for the request
        // key. Film and cinema requests also record it for each session's film and cinema pair,
        // and cinema requests remember includeStarted, with null treated as false.
        val promise = getSessionsFromApiWithRequest(request, type.tag)
                .then { response ->
                    val timeout = mTimeoutFactory.start(mConnectivitySettings.getDataRefreshMinutes())
                    mCacheAge.put(cacheKey, timeout)
                    if (type == SessionCacheType.SESSION_CACHE_FILM ||
                            type == SessionCacheType.SESSION_CACHE_CINEMA) {
                        updateCacheAge(response, timeout, request.territoryId)
                    }
                    if (type == SessionCacheType.SESSION_CACHE_CINEMA) {
                        mPreviousIncludeStartedSessions = includeStarted ?: false
                    }
                }
                .then { response ->
                    DeferredObject<List<Session>, VolleyError, TaskSuccessState>().resolve(response)
                }

        // The promise is registered before it resolves, so concurrent identical calls reuse it;
        // film and cinema fetches are also registered under their type tag.
        mPromiseManager.add(requestKey, promise)

        if (type == SessionCacheType.SESSION_CACHE_FILM
                || type == SessionCacheType.SESSION_CACHE_CINEMA) {
            mPromiseManager.add(type.tag, promise)
        }

        return promise
    }

    /**
     * Maps entities and drops nulls, but unlike the promise path it neither writes mSessionData
     * nor posts notifications.
     */
    private fun getSessionsFromApiWithRequest(request: GetSessionsRequest): Single<List<Session>> =
            asRx { mMobileApi.getSessions(request) }
                    .map { sessions ->
                        sessions.mapTo(mutableListOf()) {
                            mMappingService.mapSession(it)
                        }.filterNotNull().toList()
                    }

    companion object {

        /**
         * Present parts are joined with "_"; for example filmId "F", cinemaIds ["1","2"] and
         * territory "T" give "Film:F_Cinemas1,2_Territory:T", and a null or empty cinema list adds
         * no part.
         */
        private fun generateCacheKey(filmId: String? = null, cinemaIds: List<String>? = null,
                                     dateTime: DateTime? = null, includeStarted: Boolean? = null,
                                     territoryId: String?): String {
            val keyParts = mutableListOf<String>()

            filmId?.let { keyParts += "Film:$it" }
            cinemaIds.takeUnless { it.isNullOrEmpty() }
                    ?.joinToString(separator = ",")
                    ?.let {
                        keyParts += "Cinemas$it"
                    }
            dateTime?.let { keyParts += "Datetime:$it" }
            includeStarted?.let { keyParts += "Included:$it" }
            territoryId?.let { keyParts += "Territory:$it" }

            return keyParts.joinToString(separator = "_")
        }

        /**
         * Sessions are bucketed by their calendar's business date component, each bucket is sorted
         * by showtime, and the groups are returned sorted by business day.
         */
        private fun groupSessionsByBusinessDay(sessions: List<Session>, calendar: IBusinessCalendar): List<SessionBusinessDayGroup> {
            val m = mutableMapOf<BusinessDateComponent, MutableList<Session>>()

            sessions.forEach { session ->
                val businessDay = calendar.startOfBusinessDateComponent(session.showtime)
                val dayGroup = m.getOrPut(businessDay, { mutableListOf() })
                dayGroup.add(session)
            }

            return m.map { (day, s) ->
                SessionBusinessDayGroup(day, s.sortedBy { it.showtime })
            }.sortedBy { it.businessDay }
        }

        /**
         * Uses every request field that affects the result, including start and
         * includeStartedSessions; a null cinema array becomes an empty list and adds no part to
         * the key.
         */
        private fun generateCacheKey(request: GetSessionsRequest) = generateCacheKey(
                request.filmId,
                request.cinemaId?.toList().orEmpty(),
                request.start,
                request.includeStartedSessions,
                request.territoryId)
    }
}
