/*
 * Drives the session list for one cinema, plus that cinema's detail card and its call and
 * directions actions. init must run first, because cinemaId is lateinit and is read by
 * loadSessions and both click handlers. Sessions for the day selected in sessionListsModel become
 * film rows through sessionListService, and the filtered state comes from sessionFilteringService.
 * Cinema details and each click handler look the cinema up by the stored id through cinemaService.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.AdvanceSalesService
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.appservice.MapService
import nz.co.garlerex.android.movie.abc.appservice.PhoneCallService
import nz.co.garlerex.android.movie.abc.appservice.SessionService
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBasketManager
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData
import nz.co.garlerex.android.movie.abc.dirtyhacks.RandomFlagsRepository
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel
import nz.co.garlerex.android.movie.abc.feature.sessions.services.SessionFilteringService
import nz.co.garlerex.android.movie.abc.feature.sessions.services.SessionListService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.OrderService
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.predicates.FilmTextPredicate
import nz.co.garlerex.android.movie.abc.predicates.SessionFilmPredicate
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.NotDeliverableHelper
import timber.log.Timber
import com.google.common.base.Predicate

class CinemaSessionsViewModel
@Inject constructor(
    private val cinemaService: CinemaService,
    private val dialogManager: DialogManager,
    private val filmRepository: FilmRepository,
    private val mapService: MapService,
    private val phoneCallService: PhoneCallService,
    private val sessionFilteringService: SessionFilteringService,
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
    stringResources: StringResources,
    loyaltyService: LoyaltyService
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

    // Set only by init; any member that reads it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var cinemaId: String

    // searchText is read once, when the predicate is built, so a later text change needs a fresh
    // predicate.
    override fun buildTextSearchPredicate(): Predicate<Session> =
        SessionFilmPredicate(filmRepository, FilmTextPredicate(searchText.get()))

    // Films for the cinema are fetched first and their result is dropped. The session request
    // starts only after that succeeds, and a film failure fails the whole Single.
    override fun loadSessions(useCache: Boolean): Single<List<Session>> {
        // Started sessions are included only in the food and drink flow, judged at the moment
        // loadSessions is called.
        val isIncludeStartedSessions = orderState.isFoodAndDrinkFlow
        return filmRepository.getFilmsForCinema(cinemaId)
            .flatMap {
                sessionService.getSessionsForCinema(
                    cinemaId,
                    useCache,
                    isIncludeStartedSessions
                )
            }
    }
    // Each selected-day emission is mapped to film rows. The calendar entry is appended last, and
    // only when there is at least one row, so an empty day yields an empty list rather than a lone
    // calendar.
    override val sessionsRowsObservable: Observable<List<Any>> =
        sessionListsModel.selectedDaySessions.flatMap { sessions ->
            sessionListService.getFilmRowModels(sessions).toObservable()
        }.map { rows -> if (rows.isNotEmpty()) rows + listOf(sessionsCalendarViewModel) else rows }

    // Depends only on the attributes filter; search text alone doesn't mark the list as filtered.
    override val listIsFiltered: Boolean
        get() = sessionFilteringService.hasAttributesFilter()

    fun init(cinemaId: String) {
        this.cinemaId = cinemaId
    }

    // Shared among subscribers: starts with an empty model and falls back to it on error.
    val cinemaDetailsModelObservable: Observable<CinemaDetailsModel> =
        Observable.defer { cinemaService.getCinemaForId(cinemaId).toObservable() }
            .map { it.toCinemaDetailsModel() }
            .startWith(CinemaDetailsModel.Empty)
            .onErrorReturnItem(CinemaDetailsModel.Empty)
            .replay()
            .autoConnect(1) {
                // replay with autoConnect(1) connects on the first subscriber and replays cached
                // items to later ones. defer delays reading cinemaId until then, after init has
                // run. The connection is disposed along with the view model's other subscriptions.
                disposable.add(it) }


    // Looks the cinema up again by id and dials its phone number; a failed lookup is only logged.
    fun onCallClicked() {
        cinemaService.getCinemaForId(cinemaId).subscribeBy(onError = { error -> Timber.e(error, "Failed to call cinema") }, onSuccess = { cinema -> phoneCallService.call(cinema.phoneNumber) }).addTo(disposable)
    }

    // If no app can open navigation to the cinema, an alert with the no-maps message is shown; a
    // failed lookup is only logged.
    fun onLocationClicked() {
        cinemaService.getCinemaForId(cinemaId).subscribeBy(onError = { error -> Timber.e(error, "Failed to open cinema location") }, onSuccess = { cinema -> if (!mapService.openNavigation(cinema)) dialogManager.showAlertDialog(messageRes = R.string.no_maps_app_installed, positiveRes = R.string.general_ok).subscribe() })
    }
}
