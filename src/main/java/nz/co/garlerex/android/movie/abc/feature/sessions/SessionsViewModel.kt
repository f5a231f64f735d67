/*
 * Base view model for a session list screen: it loads films and then sessions, passes them to a
 * SessionListsModel, and exposes rowsObservable for the UI to render. rowsObservable first shows a
 * loading container and swaps in an error container on each dataLoadingFailed event. Once
 * sessionListsModel.selectedDaySessions emits, it switches to the subclass's
 * sessionsRowsObservable. The calendar's selected date and the search text both push changes into
 * the list model. Choosing a session writes to the shared OrderState, resets order and seat data,
 * and advances the state machine. The film request in loadData must succeed before
 * onSessionSelected runs, because reading the lateinit filmsCaches earlier throws.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.framework.odata.exceptions.NotFoundException
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.AdvanceSalesService
import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBasketManager
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData
import nz.co.garlerex.android.movie.abc.dirtyhacks.RandomFlagsRepository
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.OrderService
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.NotDeliverableHelper
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.common.base.Predicate
import io.reactivex.Observable
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

abstract class SessionsViewModel(
    val advanceSalesService: AdvanceSalesService,
    val businessCalendar: IBusinessCalendar,
    val orderState: OrderState,
    private val basketManager: IBasketManager,
    private val filmRepository: FilmRepository,
    private val notDeliverableHelper: NotDeliverableHelper,
    private val orderService: OrderService,
    private val randomFlagsRepository: RandomFlagsRepository,
    private val seatingData: SeatingData,
    private val sessionListsModel: SessionListsModel,
    private val stateMachine: IStateMachine,
    private val stringResources: StringResources,
    private val loyaltyService: LoyaltyService
) : ViewModel() {
    /**
     * Emits the loading container, then one error container per failure, and completes when
     * selectedDaySessions first emits.
     */
    private val initialRowObservable: Observable<List<Any>>
    val isLoading = BehaviorSubject.createDefault(false)
    val selectedAdvanceSalesFilm = PublishSubject.create<String>()
    val dataLoadingFailed = PublishSubject.create<TaskSuccessState>()
    val dataNoLongerExists = PublishSubject.create<Unit>()
    val rowsObservable: Observable<List<Any>>
    val searchText = ObservableField<String>()
    /**
     * Assigned inside loadData's flatMap before sessions load; onSessionSelected reads it to find
     * the film behind a session.
     */
    lateinit var filmsCaches: List<Film>

    val sessionsCalendarViewModel = SessionsCalendarViewModel(
        businessCalendar,
        stringResources.getString(R.string.today)
    )
    private val loadingEmptyContainerModel = SessionsEmptyContainerModel(
        message = stringResources.getString(R.string.list_cinema_empty_loading_sessions_text),
        showSpinner = true
    )

    abstract val listIsFiltered: Boolean

    abstract val sessionsRowsObservable: Observable<List<Any>>
    abstract fun loadSessions(useCache: Boolean): Single<List<Session>>
    abstract fun buildTextSearchPredicate(): Predicate<Session>

    val disposable = CompositeDisposable()

    init {
        // The takeUntil completion is what lets concat move on. Observable.defer postpones reading
        // the abstract sessionsRowsObservable until that point, because a subclass's overriding
        // property is not yet initialised while this base init block runs.
        initialRowObservable = dataLoadingFailed.map {
            listOf<Any>(getErrorEmptyContainer(it))
        }.startWith(listOf<Any>(loadingEmptyContainerModel))
            .takeUntil(sessionListsModel.selectedDaySessions)

        // Loading or error rows first, then the subclass's rows once the day's sessions are in
        rowsObservable = Observable.concat(
            initialRowObservable,
            Observable.defer { sessionsRowsObservable })
            .map { rows ->
                if (rows.isEmpty()) {
                    // An empty row list from the subclass becomes a single no-sessions container,
                    // whose message getNoSessionsEmptyContainer chooses.
                    listOf<Any>(getNoSessionsEmptyContainer())
                } else {
                    rows
                }
            }
            .doOnError {
                Timber.d(it)
                // The error is recorded and then swallowed: onErrorReturn emits the no-sessions
                // row and completes. replay(1).autoConnect(1) connects on the first subscriber,
                // hands later subscribers the latest rows, and puts the connection into disposable
                // so onCleared stops it.
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            .onErrorReturn { listOf<Any>(getNoSessionsEmptyContainer()) }
            .replay(1)
            .autoConnect(1) { disposable.add(it) }

        // Each date the calendar picks is kept in orderState so that a later instance can restore
        // it. It also updates the list model, which then repopulates that day's sessions.
        disposable.add(sessionsCalendarViewModel.selectedDate.subscribe {
            orderState.currentlySelectedDate = it.get()
            sessionListsModel.updateSelectedDate(it.get())
            sessionListsModel.populateSelectedDaySessionData()
        })
        // Every search text change re-filters the list with a freshly built predicate.
        searchText.changeEvent.addListener { _, _ ->
            applyDataFilters()
        }

        sessionListsModel.init(sessionsCalendarViewModel)

        val selectedSessionDate = orderState.currentlySelectedDate
        val now = DateTime.now()

        // No kept date, or one less than 200 ms before now, falls back to the default day
        if ((selectedSessionDate == null || selectedSessionDate == now) || (selectedSessionDate.isBefore(now) && selectedSessionDate.plusMillis(200).isAfter(now))) {
            sessionListsModel.updateSelectedDate(null)
        } else {
            // A kept date that is 200 ms or more in the past, or in the future, is mapped to a
            // business day. For example, 300 ms before now takes this branch, while 150 ms before
            // now takes the null branch.
            sessionListsModel.updateSelectedDate(businessCalendar.asBusinessDay(selectedSessionDate))
        }

        // A non-null flag value overrides the delivery mode; otherwise the current mode is kept.
        orderState.concessionDeliveryMode =
            (randomFlagsRepository.deliveryOptionForFoodAndDrinkFlow
                ?: orderState.concessionDeliveryMode)
    }

    fun applyDataFilters() {
        // A new predicate is built on every call, so the filter reflects the current state when
        // the call is made.
        sessionListsModel.applyDataFilters(buildTextSearchPredicate())
    }

    fun clearBasket() {
        basketManager.clearBasketPartial()
        // After the partial basket clear, the delivery mode is re-seeded from the flag in the same
        // way as in init.
        orderState.concessionDeliveryMode =
                randomFlagsRepository.deliveryOptionForFoodAndDrinkFlow
                    ?: orderState.concessionDeliveryMode
    }

    fun loadData(useCache: Boolean) {
        isLoading.onNext(true)
        // An empty cinemaId sends an empty id list rather than a list holding an empty id.
        val cinemaIds = if (orderState.cinemaId.isEmpty()) emptyList() else listOf(orderState.cinemaId)
        val filmsTask = filmRepository.getFilms(cinemaIds = cinemaIds, populateEventTimes = true, isMemberLoggedIn = loyaltyService.isMemberLoggedIn)
        // Sessions are requested only after the films arrive, and the films are cached first so
        // that session selection can match film ids.
        val sessionsTask = filmsTask.flatMap { films ->
            this.filmsCaches = films
            loadSessions(useCache)
        }

        val populateSessionsTask = sessionsTask.map { sessions ->
            sessionListsModel.populateSessionData(sessions, buildTextSearchPredicate())
        }

        disposable.add(populateSessionsTask
            .doFinally {
                isLoading.onNext(false)
            }
            .subscribe ( {
                // The future-booking check runs only when the indexing or the ticketing session id
                // is empty.
                if(orderState.indexingSessionId.isEmpty() || orderState.ticketingSessionId.isEmpty()) {
                    sessionListsModel.showFutureBookingMessageIfApplicable()
                }
            },{
                // A VolleyError maps through TaskSuccessState.from, and a NotFoundException
                // signals dataNoLongerExists. An authentication failure after an authentication
                // error is ignored. Anything else is logged and reported as a server error. Error
                // rows appear only until selectedDaySessions has emitted, because
                // initialRowObservable stops after that.
                when(it) {
                    is VolleyError -> {
                        dataLoadingFailed.onNext(TaskSuccessState.from(it))
                    }
                    is NotFoundException -> {
                        dataNoLongerExists.onNext(Unit)
                    }
                    is UserSessionManager.AuthenticationFailedAfterAuthenticationError -> {
                        // suppress!
                    }
                    else -> {
                        Timber.d(it)
                        FirebaseCrashlytics.getInstance().recordException(it)
                        dataLoadingFailed.onNext(TaskSuccessState.FailedServerError)
                    }
                }
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the load subscriptions, the calendar subscription and the rows replay
        // connection.
        disposable.dispose()
    }

    fun onSessionSelected(sessionModel: SessionModel) {
        // If no cached film matches the session's filmId, nothing happens.
        filmsCaches.firstOrNull { it.id == sessionModel.session.filmId }?.let {
            // Advance-sale films are not booked here; only their message is emitted.
            if (advanceSalesService.isAdvanceSale(it)) {
                selectedAdvanceSalesFilm.onNext(advanceSalesService.getAdvanceSalesMessage(it))
            } else {
                orderState.selectedSession = sessionModel.session
                // Previous order and seat selections are cleared before the flow moves on, so that
                // they do not carry into the new session.
                orderService.reset()
                seatingData.resetAllSeatSelections()
                if (orderState.isFoodAndDrinkFlow) {
                    if (sessionModel.session.isDeliverable) {
                        stateMachine.next(Action.CONTINUE)
                    } else {
                        // For an undeliverable session in the food and drink flow, the callback
                        // continues only when pickup is enabled. It clears the session, sets mode
                        // 2, and takes the ALTERNATE path; otherwise the user stays on this list.
                        notDeliverableHelper.showMessage(sessionModel) {
                            if (notDeliverableHelper.isPickUpEnabled(sessionModel.session)) {
                                orderState.resetSelectedSession()
                                orderState.concessionDeliveryMode = 2
                                stateMachine.next(Action.ALTERNATE)
                            }
                        }
                    }
                } else {
                    val defaultDeliveryMode =
                        if (sessionModel.session.isDeliverable) 0 else 2
                    orderState.concessionDeliveryMode = defaultDeliveryMode
                    stateMachine.next(Action.CONTINUE)
                }
            }
        }
    }

    private fun getErrorEmptyContainer(taskState: TaskSuccessState): SessionsEmptyContainerModel {
        // A network failure asks the user to check the connection, while bad data and server
        // errors share the contact-cinema message.
        val resId = when(taskState) {
            TaskSuccessState.FailedNetworkError -> R.string.list_empty_check_connection
            TaskSuccessState.FailedBadData -> R.string.list_empty_problem_contact_cinema
            TaskSuccessState.FailedServerError -> R.string.list_empty_problem_contact_cinema
            else -> 0
        }
        return SessionsEmptyContainerModel(message = stringResources.getString(resId), showSpinner = false)
    }

    private fun getNoSessionsEmptyContainer(): SessionsEmptyContainerModel {
        val resId =
            if (orderState.isFoodAndDrinkFlow) R.string.no_sessions_available_for_delivery
            else if (listIsFiltered) R.string.session_list_empty_filtered
            else R.string.list_session_empty_no_sessions_text
        return SessionsEmptyContainerModel(message = stringResources.getString(resId), showSpinner = false)
    }

}
