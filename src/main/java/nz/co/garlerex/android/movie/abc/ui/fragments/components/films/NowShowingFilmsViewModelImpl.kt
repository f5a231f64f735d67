/*
 * Builds the now-showing film list: films from the filtered films service are joined with the
 * sessions for the selected date, and only films that have a session on that date and match the
 * search text are published to `films`. `initialize` wires two pipelines into `disposables`. The
 * first merges the film and session load states, drives `isLoading` and `refreshing`, reports
 * errors, and stores each successful pair in `data`. The second re-filters `data` whenever it or
 * the search text changes. Date, search, message and navigation inputs arrive through the override
 * methods, and `onCleared` drops every subscription.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.InAppMessageService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilterService
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredFilmsService
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredSessionsService
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingDataService
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingSettingsService
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.InAppMessage
import nz.co.garlerex.android.movie.abc.models.InAppMessageType
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.predicates.FilmTextPredicate
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.utils.FilmUtils
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultState
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.getExhaustive
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmsViewModel.Companion.TODAY
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class NowShowingFilmsViewModelImpl @Inject constructor(
        private val filteredFilmsService: FilteredFilmsService,
        private val filteredSessionsService: FilteredSessionsService,
        private val stringResources: StringResources,
        private val orderState: OrderState,
        private val inAppMessageService: InAppMessageService,
        private val ratingSettingsService: IRatingSettingsService,
        private val ratingDataService: IRatingDataService,
        private val cdnUrlFactory: CdnUrlHelper,
        private val filmRepository: FilmRepository,
        filterService: FilterService,
) : NowShowingFilmsViewModel, ViewModel() {
    override val selectedDate = BehaviorSubject.createDefault(TODAY)
    /**
     * Starts as the "today" label, because `getFormattedDateString(TODAY)` takes the `TODAY ==
     * day` branch.
     */
    override val selectedDateTitle = BehaviorSubject.createDefault<String?>(getFormattedDateString(TODAY))
    /**
     * Recomputed on every cinema filter change: no cinemas gives the "all cinemas" heading, one
     * gives that cinema's name (empty if null), and three gives the count string filled with 3.
     */
    override val selectedCinemaNames: Observable<String?> = filterService.cinemaFilter.map { getFormattedCinemaLabel(it) }

    override val messages: BehaviorSubject<List<InAppMessage>> = BehaviorSubject.createDefault(emptyList())
    /**
     * Has no default, so subscribers see nothing until the first successful load has been
     * filtered.
     */
    override val films: BehaviorSubject<List<FilmListDataModel>> = BehaviorSubject.create()
    /**
     * A `PublishSubject`, so an error emitted before a subscriber attaches is not replayed to it.
     */
    override val error = PublishSubject.create<String>()
    override val isLoading = BehaviorSubject.createDefault(false)
    override val isEmpty = BehaviorSubject.createDefault(false)
    override val refreshing = BehaviorSubject.createDefault(false)
    override val navigation = PublishSubject.create<FilmListNavigation>()

    /**
     * Holds no value of its own; the `startWith("")` in `initialize` supplies the initial empty
     * query.
     */
    private val searchQuery = PublishSubject.create<String>()
    /**
     * Keeps the last successful films/sessions pair, so a new search query re-filters it without
     * reloading either list.
     */
    private val data = BehaviorSubject.create<NowShowingFilmData>()
    private val disposables = CompositeDisposable()


    /**
     * Each call adds a new set of subscriptions to `disposables` and calls
     * `filteredFilmsService.start()` again.
     */
    override fun initialize() {

        inAppMessageService.list(
                fromStorage = true,
                InAppMessageType.Update, InAppMessageType.Info
        ).then {
            messages.onNext(it)
        }

        // `switchMap` drops the session request for the previous date when a new date is chosen,
        // so a slow older result cannot overwrite the newer one.
        val sessionsResult = selectedDate.switchMap {
            filteredSessionsService.getFilteredSessions(DateTime(it.date))
        }

        // Typing "  Dune " becomes "dune". `debounce` also delays the initial "" by 250 ms, and
        // `distinctUntilChanged` drops a query that normalises to the same text as the previous
        // one.
        val searchQueryStream = searchQuery
                .map {
                    it.toLowerCase().trim()
                }
                .startWith("")
                .debounce(250, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()

        // Emits only after both the films and the sessions sources have produced at least one
        // result, and then again on each new result from either.
        Observables.combineLatest(filteredFilmsService.filteredFilms, sessionsResult) { filmsResult, sessionsResult: ResultData<List<Session>> ->
                    val state = combineFilmAndSessionStates(filmsResult, sessionsResult)
                    when (state) {
                        is ResultStateSuccess -> {
                            // A combined success whose data is null on either side leaves `data`
                            // unchanged, so the list keeps its last contents.
                            if (filmsResult.data != null && sessionsResult.data != null) {
                                data.onNext(NowShowingFilmData(filmsResult.data, sessionsResult.data))
                            }
                        }
                        is ResultStateError -> {
                            val error = state.error

                            when (error) {
                                is UserSessionManager.AuthenticationFailedAfterAuthenticationError -> {
                                    // Not reported as an error
                                }
                                else -> {
                                    // A null exception message is reported as an empty string.
                                    this@NowShowingFilmsViewModelImpl.error.onNext(error.message ?: "")
                                }
                            }
                        }
                        is ResultStateLoading -> {
                        }
                        is ResultStateIdle -> {
                        }
                    }
                    // The combined state is returned so `distinctUntilChanged` can suppress
                    // repeats. For example, Loading, Loading, Success reaches `processState` as
                    // Loading, Success.
                    state
                }
                .distinctUntilChanged()
                .subscribe {
                    processState(it)
                }.apply(disposables::add)

        // Errors in this pipeline are swallowed by the empty handler.
        Observables.combineLatest(data, searchQueryStream)
                .subscribe({ (data, searchQuery) -> filterFilmsBySessionAndQuery(data.films, data.sessions, searchQuery) }, { })
                .apply(disposables::add)
        // Called only after both pipelines are subscribed.
        filteredFilmsService.start()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * `refreshing` is set back to false in `processState` only once a success or error state
     * arrives.
     */
    override fun refresh() {
        refreshing.onNext(true)
        filteredSessionsService.refresh()
        filteredFilmsService.refresh()
    }

    override fun cinemaFilterSelected() {
        navigation.onNext(FilmListCinemaFilterDestination())
    }

    override fun searchTextEntered(searchText: String) {
        searchQuery.onNext(searchText)
    }

    override fun inAppMessageCloseButtonSelected(inAppMessage: InAppMessage) {
        // `markDismissed` yields the updated message list, which replaces the current one.
        inAppMessageService.markDismissed(inAppMessage).subscribe {
            messages.onNext(it)
        }.apply(disposables::add)
    }

    /**
     * Pushing the day into `selectedDate` restarts the session load through the `switchMap`, and
     * then the title is updated.
     */
    override fun selectDate(day: CalendarDay) {
        selectedDate.onNext(day)
        selectedDateTitle.onNext(getFormattedDateString(day))
    }

    override fun filmSelected(film: FilmListDataModel) {
        // `selectedDate` is created with `TODAY`, so a value is present here unless the subject
        // has terminated.
        selectedDate.value?.let {
            // Stored as the start of that day in the shared order state before navigating, so the
            // next screen reads the chosen date.
            orderState.currentlySelectedDate = DateTime(it.date).withTimeAtStartOfDay()
            filmRepository
                    .getFilmById(film.filmId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy({
                        // A failed lookup is only logged; no navigation happens.
                        Timber.d(it)
                    }, {
                        navigation.onNext(FilmListMovieSessionDestination(it))
                    })
                    .apply(disposables::add)
        }
    }

    override fun datePickerSelected() {
        navigation.onNext(FilmListCalendarDestination())
    }

    /**
     * Success needs both sides to be successful, and Loading on either side outranks Error. For
     * example, films Loading with sessions Error gives Loading. Any error is replaced by a generic
     * network message.
     */
    private fun combineFilmAndSessionStates(filmsResult: ResultData<List<Film>>, sessionsResult: ResultData<List<Session>>) =
            when {
                filmsResult.state is ResultStateSuccess && sessionsResult.state is ResultStateSuccess -> ResultStateSuccess
                filmsResult.state is ResultStateLoading || sessionsResult.state is ResultStateLoading -> ResultStateLoading
                filmsResult.state is ResultStateError || sessionsResult.state is ResultStateError -> ResultStateError(Exception(stringResources.getString(R.string.message_generic_network_error)))
                else -> ResultStateIdle
            }

    /**
     * Loading sets `isLoading` but leaves `refreshing` untouched. Idle changes nothing, and
     * `getExhaustive` makes the compiler check that every state is handled.
     */
    private fun processState(state: ResultState) {
        when (state) {
            is ResultStateSuccess -> {
                isLoading.onNext(false)
                refreshing.onNext(false)
            }
            is ResultStateError -> {
                isLoading.onNext(false)
                refreshing.onNext(false)
            }
            is ResultStateLoading -> {
                isLoading.onNext(true)
            }
            is ResultStateIdle -> {

            }
        }.getExhaustive()
    }

    /**
     * If either list is null, `isEmpty` becomes true and `films` keeps its previous value.
     */
    private fun filterFilmsBySessionAndQuery(films: List<Film>?, sessions: List<Session>?, searchQuery: String) {
        if (films == null || sessions == null) {
            isEmpty.onNext(true)
        } else {
            // A film is kept when some session carries its id and, for a non-empty query,
            // `FilmTextPredicate` accepts it. The session id list is rebuilt for each film.
            films
                    .filter { film ->
                        sessions
                                .map { it.filmId }
                                .contains(film.id)
                                .and(searchQuery.isNotEmpty().takeIf { it }?.let {
                                    FilmTextPredicate(searchQuery).apply(film)
                                } ?: true)
                    }
                    .map { mapToComingSoonFilm(it) }.let {
                        this.films.onNext(it)
                        // True when no film passed the filter, including when films or sessions
                        // are empty lists.
                        isEmpty.onNext(it.isEmpty())
                    }
        }
    }

    private fun getFormattedCinemaLabel(cinemas: List<Cinema>): String {
        return when (cinemas.size) {
            // Zero cinemas in the filter means no restriction, hence the "all cinemas" heading.
            0 -> stringResources.getString(R.string.list_cinema_all_cinemas_heading)
            1 -> cinemas[0].name.orEmpty()
            else -> stringResources.getString(R.string.filter_number_of_cinemas, cinemas.size)
        }
    }

    /**
     * Any day other than `TODAY` is shown as abbreviated weekday, day number and abbreviated
     * month, using the default locale.
     */
    private fun getFormattedDateString(day: CalendarDay) =
            if (TODAY == day) {
                stringResources.getString(R.string.watch_today)
            } else {
                DateTime(day.date)
                        .toString(DateTimeFormat.forPattern("EEE d MMM"))
            }

    private fun mapToComingSoonFilm(film: Film): FilmListDataModel {
        // The maximum score is passed as text only while average rating display is enabled, and is
        // null otherwise.
        val maxScore = if (ratingSettingsService.isAverageFilmRatingDisplayEnabled) {
            ratingSettingsService.maxRatingScore.toString()
        } else {
            null
        }

        // A film whose own average rating is zero shows no average rating
        val averageRating = if (ratingSettingsService.isAverageFilmRatingDisplayEnabled &&
                film.averageRating?.toIntOrNull() != 0) {
            // Also reached when the film's `averageRating` is null or not numeric, because
            // `toIntOrNull` then returns null, which is not equal to 0.
            ratingDataService.getAverageRatingForFilm(film)
        } else {
            null
        }

        // The title is trimmed, and the image URL is built from the film id.
        return FilmListDataModel(
                film.id,
                film.title.trim(),
                cdnUrlFactory.createUrlForFilmImage(film.id).toString(),
                FilmUtils.getRunTimeFormatted(film, stringResources),
                film.genreName,
                averageRating,
                maxScore,
                film.rating,
                cdnUrlFactory.createUrlForRatingImage(film.rating),
                null,
                film.openingDate,
                film.isBookmarked
        )
    }
}
