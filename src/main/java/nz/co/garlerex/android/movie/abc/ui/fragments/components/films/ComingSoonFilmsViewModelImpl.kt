/*
 * Turns the filtered film feed into coming-soon rows for the UI, along with loading, refreshing,
 * empty, error and navigation streams. initialize() sets up two chains. The first reads
 * filteredFilmsService results, stores successful film lists in data and drives the loading flags.
 * The second combines data with the debounced search text, keeps only films not yet open, sorts
 * them and maps each one to FilmListDataModel. refresh() and searchTextEntered() feed inputs into
 * these chains, filmSelected() looks up the full film and emits navigation, and onCleared() drops
 * the subscriptions held in disposables.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.AdvanceSalesService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredFilmsService
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.predicates.FilmTextPredicate
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.utils.FilmUtils
import nz.co.garlerex.android.movie.abc.utils.ResultState
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import timber.log.Timber
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

class ComingSoonFilmsViewModelImpl @Inject constructor(private val filteredFilmsService: FilteredFilmsService,
                                                       private val stringResources: StringResources,
                                                       private val orderState: OrderState,
                                                       private val cdnUrlFactory: CdnUrlHelper,
                                                       private val advancedSalesService: AdvanceSalesService,
                                                       private val filmRepository: FilmRepository) : ViewModel(), ComingSoonFilmsViewModel {
    override val films = BehaviorSubject.create<List<FilmListDataModel>>()
    /**
     * A PublishSubject, so error text reaches only subscribers present when it is emitted; it is
     * never replayed to later ones.
     */
    override val error = PublishSubject.create<String>()
    override val isLoading = BehaviorSubject.createDefault(false)
    override val isEmpty = BehaviorSubject.createDefault(false)
    override val refreshing = BehaviorSubject.createDefault(false)
    override val navigation = PublishSubject.create<FilmListNavigation>()
    
    private val searchQuery = PublishSubject.create<String>()

    /**
     * Holds the latest successful film list so the search chain can filter it again whenever the
     * query changes, without fetching again.
     */
    private val data = BehaviorSubject.create<ComingSoonFilmData>()

    private val disposables = CompositeDisposable()

    private fun mapToComingSoonFilm(film: Film): FilmListDataModel {
        val runTimeFormatted = FilmUtils.getRunTimeFormatted(film, stringResources)
        val isAdvancedSales = film.advanceBookingDate != null && !advancedSalesService.isAdvanceSale(film)
        val thumbnailUrl = cdnUrlFactory.createUrlForFilmImage(film.id).toString()
        val ratingUrl = cdnUrlFactory.createUrlForRatingImage(film.rating)

        return FilmListDataModel(
                film.id,
                film.title.trim(),
                thumbnailUrl,
                runTimeFormatted,
                film.genreName,
                null,
                null,
                film.rating,
                ratingUrl,
                isAdvancedSales,
                film.openingDate,
                film.isBookmarked)
    }

    /**
     * Success and Error both clear isLoading and refreshing, while Loading only sets isLoading, so
     * a refresh spinner stays on until a result arrives; Idle changes nothing.
     */
    private fun processState(state: ResultState) = when (state) {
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
    }.exhaustive

    override fun filmSelected(film: FilmListDataModel) {
        // Clears any previously chosen date before the film lookup starts.
        orderState.currentlySelectedDate = null

        // Looks up the full Film by id; a failure is only logged, so no navigation event is
        // emitted in that case.
        val subscription = filmRepository.getFilmById(film.filmId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.d(it)
                }, onSuccess = {
                    navigation.onNext(FilmListMovieSessionDestination(it))
                })

        disposables.add(subscription)
    }

    
    override fun initialize() {
        val filmSubscription = filteredFilmsService
                .filteredFilms
                .map { result ->
                    when (result.state) {
                        is ResultStateSuccess -> data.onNext(ComingSoonFilmData(result.data))
                        is ResultStateError -> error.onNext(stringResources.getString(R.string.message_generic_network_error))
                        is ResultStateLoading, is ResultStateIdle -> {
                            // nothing to change
                        }
                    }.exhaustive

                    // Only the state goes downstream; distinctUntilChanged drops a state equal to
                    // the previous one, so processState runs once per change.
                    return@map result.state
                }.distinctUntilChanged()
                .subscribe { processState(it) }

        // The empty seed lets combineLatest emit the unfiltered list before any typing, though it
        // also waits out the 250 ms debounce; lowercasing and trimming make " Abc" and "abc" the
        // same query.
        val search = searchQuery
                .map { it.toLowerCase().trim() }
                .startWith("")
                .debounce(250, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()

        val subscription = Observables.combineLatest(data, search)
                .subscribe { (comingSoonFilmData, searchString) ->
                    val films = comingSoonFilmData.films
                    if (films != null) {
                        // sortedBy puts films with a null openingDate first, then the rest in
                        // ascending date order.
                        val upcomingFilms = films
                                .filterNot { film ->
                                    val openingDate = film.openingDate
                                    // Keeps films with no opening date or one after now: a film
                                    // opening yesterday or exactly now is dropped, and one opening
                                    // tomorrow stays.
                                    openingDate != null && !openingDate.isAfter(DateTime.now())
                                }
                                .filter {
                                    // An empty query keeps every film.
                                    if (searchString.isNotEmpty()) {
                                        FilmTextPredicate(searchString).apply(it)
                                    } else true
                                }
                                .sortedBy { it.openingDate }
                                .map { mapToComingSoonFilm(it) }


                        this.films.onNext(upcomingFilms)
                        isEmpty.onNext(upcomingFilms.isEmpty())
                    } else {
                        // A null film list publishes no new list, so films keeps its previous
                        // value while isEmpty reports true.
                        isEmpty.onNext(true)
                    }
                }

        disposables.add(filmSubscription)
        disposables.add(subscription)
        // Called after both subscriptions exist, so the chains are already listening when the
        // service starts.
        filteredFilmsService.start()
    }

    public override fun onCleared() {
        // clear() disposes the held subscriptions but leaves the container usable for later
        // additions.
        disposables.clear()
    }

    override fun refresh() {
        // Set here and cleared by processState once the service reports Success or Error.
        refreshing.onNext(true)
        filteredFilmsService.refresh()
    }

    override fun searchTextEntered(searchText: String) {
        searchQuery.onNext(searchText)
    }
}
