/*
 * Backs the sessions screen for a single film. It loads the film, then its cinemas, then its
 * sessions, and it exposes a film details stream and a list of session rows. The film step also
 * records the advance booking message and whether the film is outside the selected territory, and
 * the row mapping reads both. init must run first, because it sets the film id that every loading
 * and click path reads and it starts the watch list pipeline.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

import io.reactivex.internal.operators.flowable.FlowableFlatMapSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.AdvanceSalesService
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.appservice.SessionService
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBasketManager
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData
import nz.co.garlerex.android.movie.abc.dirtyhacks.RandomFlagsRepository
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredFilmsService
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.feature.ratings.film.FilmRatingService
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.AdvancedBookingModel
import nz.co.garlerex.android.movie.abc.feature.sessions.services.FilmDetailsProvider
import nz.co.garlerex.android.movie.abc.feature.sessions.services.ISessionFilteringService
import nz.co.garlerex.android.movie.abc.feature.sessions.services.SessionListService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.OrderService
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListOperationViewResult
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.predicates.CinemaTextPredicate
import nz.co.garlerex.android.movie.abc.predicates.SessionCinemaPredicate
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.NotDeliverableHelper

import unnamed.FilmIdentifier
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableDefer
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.internal.functions.Functions
import com.google.common.base.Predicate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.Single
import io.reactivex.Observable
import timber.log.Timber
import javax.inject.Inject
import io.reactivex.internal.operators.observable.ObservableAutoConnect
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class FilmSessionsViewModel @Inject constructor(
    private val cinemaData: CinemaData,
    private val cinemaService: CinemaService,
    private val filmDetailsProvider: FilmDetailsProvider,
    private val filmRatingService: FilmRatingService,
    private val filteredFilmsService: FilteredFilmsService,
    private val filmRepository: FilmRepository,
    private val sessionFilteringService: ISessionFilteringService,
    private val sessionService: SessionService,
    advancedSalesService: AdvanceSalesService,
    basketManager: IBasketManager,
    businessCalendar: IBusinessCalendar,
    notDeliverableHelper: NotDeliverableHelper,
    orderService: OrderService,
    orderState: OrderState,
    randomFlagsRepository: RandomFlagsRepository,
    seatingData: SeatingData,
    sessionListsModel: SessionListsModel,
    sessionListService: SessionListService,
    stateMachine: IStateMachine,
    private val stringResources: StringResources,
    loyaltyService: LoyaltyService,
    private val territorySelectionRepository: TerritorySelectionRepository
) : SessionsViewModel(
    advancedSalesService,
    businessCalendar,
    orderState,
    basketManager,
    filmRepository,
    notDeliverableHelper,
    orderService,
    randomFlagsRepository,
    seatingData,
    sessionListsModel,
    stateMachine,
    stringResources,
    loyaltyService
) {

    /**
     * Set during loadSessions only when the film is an advance sale with a non-null message, and
     * appended after the session rows when it is not null.
     */
    private var advancedBookingModel: AdvancedBookingModel? = null
    /**
     * Read lazily by the details stream, loadSessions and the rating click, so reading it before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var filmId: String
    private var filmIdentifier: FilmIdentifier? = null
    /**
     * True only when the film's region code and the selected territory are both non-null and
     * differ, and then it replaces every session row with one message.
     */
    private var wrongTerritory = false

    /**
     * Emits one success or fail result for each debounced add or remove, because errors are mapped
     * to fail items and never end the stream.
     */
    val watchListResult: PublishSubject<WatchListOperationViewResult> = PublishSubject.create()
    /**
     * True asks for an add to the watch list and false asks for a removal.
     */
    private val checkEvent: PublishSubject<Boolean> = PublishSubject.create()

    // Starts with the empty model, falls back to it on error and shares one connection
    val filmDetailsModelObservable: Observable<FilmDetailsModel> = ObservableAutoConnect(
        ObservableOnErrorReturn(
            ObservableDefer<FilmDetailsModel> { filmDetailsProvider.getFilmDetailsModelForFilmId(filmId) }
                .startWith(FilmDetailsModel.Empty),
            Functions.justFunction(FilmDetailsModel.Empty)
        ).publish(),
        1
    ) { disposable.add(it) }

    /**
     * Each list of sessions for the selected day is turned into cinema rows. flatMap keeps earlier
     * lookups running, so their results can arrive out of order. For example, 3 rows with a
     * calendar model and no advance model give 4 items. No rows give an empty list with no extra
     * rows, and a wrong territory gives only the message.
     */
    override val sessionsRowsObservable: Observable<List<Any>> = ObservableMap(
        sessionListsModel.selectedDaySessions
            .flatMap { sessions: List<Session> -> sessionListService.getCinemaRowModels(sessions).toObservable() }
    ) { rows: List<Any> ->
        if (wrongTerritory) {
            listOf(wrongTerritoryEmptyContainer)
        } else if (rows.isNotEmpty()) {
            rows + listOfNotNull(sessionsCalendarViewModel, advancedBookingModel)
        } else {
            rows
        }
    }

    /**
     * Builds a new model on each read from the string resource, and the !! throws if that lookup
     * returns null.
     */
    private val wrongTerritoryEmptyContainer: SessionsEmptyContainerModel
        get() {
            val msg = stringResources.getString(R.string.list_session_wrong_territory)!!
            return SessionsEmptyContainerModel(msg, false)
        }

    /**
     * Leaves any earlier model in place when the film is not an advance sale or has no message.
     */
    private fun initAdvancedBookingModel(film: Film) {
        if (advanceSalesService.isAdvanceSale(film)) {
            advanceSalesService.getAdvanceSalesMessage(film)?.let { message ->
                advancedBookingModel = AdvancedBookingModel(message)
            }
        }
    }

    /**
     * Matches sessions through their cinema against the current search text.
     */
    override fun buildTextSearchPredicate(): Predicate<Session> {
        return SessionCinemaPredicate(cinemaData, CinemaTextPredicate(searchText.get()))
    }

    /**
     * Counts only attribute and cinema filters, not the text search.
     */
    override val listIsFiltered: Boolean
        get() = sessionFilteringService.hasAttributesFilter() || sessionFilteringService.hasCinemasFilter()

    /**
     * Each call adds a subscription to disposable, so the pipeline lives until that container is
     * cleared.
     */
    fun init(filmId: String) {
        this.filmId = filmId

        // LATEST keeps only the newest click under backpressure, and debounce waits 300 ms of
        // quiet. For example, taps of true, false, true within 300 ms send only true, so only one
        // add call is made.
        val checks = checkEvent
            .toFlowable(BackpressureStrategy.LATEST)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // maxConcurrency must be positive
        ObjectHelper.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
        // Each debounced value starts one service call, with no limit on how many run at once, and
        // results are emitted as they finish. toSingleDefault turns a completed call into a
        // success item.
        FlowableFlatMapSingle(checks, { checkFilm: Boolean ->
                if (checkFilm) {
                    filteredFilmsService.addToWatchList(filmId)
                        .toSingleDefault<WatchListOperationViewResult>(WatchListOperationViewResult.WatchListAddSuccess)
                        .onErrorReturnItem(WatchListOperationViewResult.WatchListAddFail)
                } else {
                    filteredFilmsService.removeFromWatchList(filmId)
                        .toSingleDefault<WatchListOperationViewResult>(WatchListOperationViewResult.WatchListRemoveSuccess)
                        .onErrorReturnItem(WatchListOperationViewResult.WatchListRemoveFail)
                }
            }, false, Int.MAX_VALUE).subscribeBy(
            { Timber.e(it) },
            onNext = { watchListResult.onNext(it) }).let(disposable::add)
    }

    /**
     * Asks the provider to reload, which feeds the details stream.
     */
    fun loadFilmDetails() = filmDetailsProvider.refresh()

    /**
     * Runs film, then cinemas, then sessions in sequence, and any failing step fails the whole
     * Single.
     */
    override fun loadSessions(releaseMode: Boolean): Single<List<Session>> {
        return if (::filmId.isInitialized) {
            // These side effects run before the cinemas are fetched, so the territory flag and
            // advance model are set before the sessions arrive and are mapped into rows.
            val withFilm = SingleDoOnSuccess(filmRepository.getFilmById(filmId)) { film: Film ->
                filmIdentifier = film.filmIdentifier
                initAdvancedBookingModel(film)
                filmDetailsProvider.refresh()
                // For example, a film region X with selected territory Y gives true, while a null
                // on either side gives false.
                val selectedTerritoryIdSync = territorySelectionRepository.selectedTerritoryIdSync
                // The film belongs to another territory than the selected one
                wrongTerritory = film.regionCode != null && selectedTerritoryIdSync != null &&
                    film.regionCode != selectedTerritoryIdSync
            }
            // The cinema list is only waited on and then dropped, but its failure still stops the
            // session load.
            val withCinemas = SingleFlatMap(withFilm) { film: Film -> cinemaService.getCinemasForFilm(film) }
            SingleFlatMap(withCinemas) { _: List<Cinema> -> sessionService.getSessionsForFilm(filmId, false) }
        } else {
            // Without init there is no film id, so the load fails instead of throwing.
            Single.error(Throwable("No film to load sessions for"))
        }
    }

    /**
     * PublishSubject drops the click when nothing is subscribed, which is the case before init.
     */
    fun onMovieBookmarkClicked(checkLater: Boolean) {
        checkEvent.onNext(checkLater)
    }

    /**
     * Reads filmId directly, so this throws if init has not run.
     */
    fun onMovieRatingClicked() {
        filmRatingService.onMovieRatingClicked(filmId)
    }
}
