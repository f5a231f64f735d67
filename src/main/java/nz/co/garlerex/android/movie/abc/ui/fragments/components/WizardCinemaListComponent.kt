/*
 * Shows one film's sessions grouped by cinema in a two-column grid, with a film details row on top
 * when one is available. The view model publishes rows, loading state, failures and other signals
 * as Rx streams. onStart subscribes to them into one CompositeDisposable and onStop clears it, so
 * the subscriptions live only while the fragment is started. The film id comes from the shared
 * order state, and if it is empty onCreateView skips all setup and loading. onResume restarts an
 * order timeout that onPause cancels, and bus events from the filter screen trigger reloads.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.eventbus.events.ActivityResultEvent
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterActivityClosedEvent
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterReadyEvent
import nz.co.garlerex.android.movie.abc.eventbus.events.SearchTextChangedEvent
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.sessions.FilmSessionsViewModel
import nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener
import nz.co.garlerex.android.movie.abc.feature.sessions.SessionsListAdapter
import nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaRowModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel
import nz.co.garlerex.android.movie.abc.models.FilterPageType
import nz.co.garlerex.android.movie.abc.models.SoldOutStatus
import nz.co.garlerex.android.movie.abc.search.ISearchManager
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaFilterableListFragment
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import io.reactivex.disposables.CompositeDisposable
import com.google.inject.Inject
import com.google.common.base.Predicate
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import com.squareup.otto.Subscribe
import io.reactivex.rxkotlin.subscribeBy
import nz.co.garlerex.android.movie.abc.feature.youtube.YoutubeIFrameActivity

class WizardCinemaListComponent : VistaFilterableListFragment<CinemaRowModel>() {

    /**
     * Holds every subscription made in onStart. onStop clears it rather than disposing it, so the
     * same container accepts new subscriptions on the next start.
     */
    private val disposable = CompositeDisposable()
    /**
     * Set only in onCreateView when a film id exists and null otherwise, which is why the span
     * lookup and the row subscription reach it through safe calls.
     */
    private var adapter: SessionsListAdapter? = null
    /**
     * Handle to the running order timeout: startTimer replaces it and onPause cancels it.
     */
    private var orderTimeout: OrderTimeout? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * True unless onSaveInstanceState has run since the last onResume. onStop disables the search
     * menu item only when this is true, so a stop that follows saving state leaves the item
     * enabled.
     */
    private var eraseSearch: Boolean = true

    @Inject
    private lateinit var mOrderState: OrderState
    @Inject
    private lateinit var paymentSettings: PaymentSettings
    @Inject
    private lateinit var filmRepository: FilmRepository
    @Inject
    private lateinit var navigationController: NavigationController
    @Inject
    private lateinit var errorPresenter: IErrorPresenter
    @Inject
    private lateinit var searchManager: ISearchManager
    @Inject
    private lateinit var stringResources: StringResources
    @Inject
    lateinit var snackbarPresenter: ISnackbarPresenter
    @Inject
    private lateinit var stateMachine: IStateMachine
    @Inject
    private lateinit var collapsingToolbarManagerProvider: ICollapsingToolbarManager.ICollapsingToolbarManagerProvider

    lateinit var viewModel: FilmSessionsViewModel

    /**
     * Cancels the previous timer before starting a new one, so repeated resumes do not stack
     * timers.
     */
    private fun startTimer() {
        OrderTimeout.cancelTimer(orderTimeout)

        orderTimeout = OrderTimeout.startTimer(getFragmentManager(), mOrderState, paymentSettings, null, context, false)
    }

    override fun getListLayout(): Int {
        return R.layout.list_base_sessions
    }


    override fun getContentDescription(): String {
        return "Wizard Cinemas List"
    }

    override fun getFilterPageType(): FilterPageType {
        return FilterPageType.RegionAndExperience
    }

    /**
     * Always returns null, because rows are submitted to the SessionsListAdapter instead of being
     * looked up by position here.
     */
    override fun getItem(position: Int): CinemaRowModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any failure to build the view model is logged and rethrown as a RuntimeException,
        // because the lateinit viewModel is used by every later lifecycle method.
        try {
            viewModel = ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(FilmSessionsViewModel::class.java)
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: " + FilmSessionsViewModel::class.java.canonicalName)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is force-unwrapped, so the base class must return a non-null view.
        val v = super.onCreateView(inflater, container, savedInstanceState)!!

        // Restores the saved search text with the cinema hint and shows the search UI with no
        // suggestion items.
        searchManager.setSearchState(savedSearchText, stringResources.getString(R.string.list_cinema_search_hint))
        searchManager.setSearchItemsAndShow(emptyList())

        val filmId = mOrderState.filmId
        // Without a film id there is nothing to load, so the adapter, the refresh listener and the
        // grid layout are never set up.
        if (filmId.isEmpty()) {
            return v
        }

        // The view model receives the film id before any loadData call below.
        viewModel.init(filmId)

        val mListener = object : SessionAdapterListener {
            // Call and location clicks throw, so any row that reports them would crash this page.
            override fun onCallClicked() {
                throw Exception("onCallClicked not supported for Film Sessions Page")
            }

            override fun onLocationClicked() {
                throw Exception("onLocationClicked not supported for Film Sessions Page")
            }

            // Sold-out sessions show an error instead of being passed on to the view model.
            override fun onSessionClicked(sessionModel: SessionModel) {
                if (sessionModel.sessionAvailability == SoldOutStatus.Full) {
                    errorPresenter!!.showError(R.string.session_sold_out_error)
                } else {
                    viewModel.onSessionSelected(sessionModel)
                }
            }

            override fun onMovieRatingClicked() {
                viewModel.onMovieRatingClicked()
            }

            // Switches the current activity's collapsing toolbar to expanded mode, then shows the
            // rating view only if the repository finds the current film.
            override fun onTrailerRatingClicked() {
                //expand
                val manager = collapsingToolbarManagerProvider!!.collapsingToolbarManagerForCurrentActivity
                manager.setToolbarScrollMode(ToolbarScrollMode.Collapsing_Show_Expanded)

                val selectedFilm = filmRepository!!.getFilmForId(mOrderState!!.filmId)
                if (selectedFilm != null) {
                    manager.showThumbsUpDownView(selectedFilm)
                }
            }

            override fun onMovieBookmarkChecked(checked: Boolean) {
                viewModel.onMovieBookmarkClicked(checked)
            }

        }

        adapter = SessionsListAdapter(mListener)
        setListAdapter(adapter)
        // The refresh layout may be missing from the inflated layout, so every later use of it is
        // null-safe. Pull-to-refresh reloads with false, the same flag that the retry and
        // cinema-change paths use.
        val swipeRefreshLayout2 = v.findViewById(R.id.list_swipeRefreshLayout) as SwipeRefreshLayout?
        swipeRefreshLayout = swipeRefreshLayout2
        ViewUtils.applyTheme(swipeRefreshLayout, activity)
        swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadData(false)
        }

        // The lookup asks the adapter for each position's view type. If the adapter is null,
        // viewType is null and the row spans both columns.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter?.getItemViewType(position)
                // Items of view type 8 take one of the two columns; every other row spans both
                when (viewType) {
                    8 -> return 1
                    else -> return 2
                }
            }
        }

        recyclerView.layoutManager = layoutManager


        // Pull-to-refresh stays disabled during the first load. The isLoading subscription in
        // onStart re-enables it once loading reports false.
        swipeRefreshLayout2?.isEnabled = false
        // The initial load passes true, unlike the refresh paths, which pass false.
        viewModel.loadData(true)
        return v
    }

    override fun onStart() {
        super.onStart()

        // Expands each CinemaRowModel into a header row followed by its sessions, and passes other
        // items through unchanged. For example, two cinemas with 3 and 2 sessions give 7 rows:
        // header, 3 sessions, header, 2 sessions. Each header is a fresh instance from the
        // injector, set up with its cinema and the film id.
        val mappedRows = viewModel.rowsObservable.map { list ->
            list.flatMap { item ->
                when (item) {
                    is CinemaRowModel -> {
                        val sessionHeaderRowViewModel = Injection.injector.getInstance(SessionHeaderRowViewModel::class.java)
                        sessionHeaderRowViewModel.setup(item, mOrderState.filmId)
                        val sessionModels = item.sessionGroup.sessions
                        listOf<Any>(sessionHeaderRowViewModel) + sessionModels
                    }
                    else -> listOf<Any>(item)
                }
            }
        }
        // combineLatest emits only once both streams have produced a value, then again on each new
        // value from either one. A Data film details model is placed first, and any other film
        // details state adds no row. Lists reach the adapter on the main thread.
        val rowsSubscription = Observables.combineLatest(viewModel.filmDetailsModelObservable, mappedRows) { filmDetails, sessionRows ->
                    var ratingAndSessionRows = sessionRows
                    if (filmDetails is FilmDetailsModel.Data) {
                        ratingAndSessionRows = listOf<Any>(filmDetails) + ratingAndSessionRows
                    }

                    ratingAndSessionRows
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    adapter?.submitList(list)
                }
        disposable.add(rowsSubscription)

        // When loading starts, open snackbars are dismissed. When it ends, the refresh spinner
        // stops and pull-to-refresh is enabled.
        disposable.add(viewModel!!.isLoading.subscribe { isLoading ->
            if (isLoading!!) {
                snackbarPresenter!!.dismissAll()
            } else {
                swipeRefreshLayout?.setRefreshing(false)
                swipeRefreshLayout?.setEnabled(true)
            }
        })

        // Server and bad-data failures show the contact-cinema message and network failures show
        // the check-connection message. Any other state shows nothing. Retry shows the spinner and
        // reloads with false.
        disposable.add(viewModel!!.dataLoadingFailed.subscribe { result ->
            var resId: Int
            when (result) {
                TaskSuccessState.FailedServerError, TaskSuccessState.FailedBadData -> resId = R.string.list_empty_problem_contact_cinema
                TaskSuccessState.FailedNetworkError -> resId = R.string.list_empty_check_connection
                else -> return@subscribe
            }

            snackbarPresenter!!.showSnackbar(resId, R.string.label_retry) { view ->
                swipeRefreshLayout?.setRefreshing(true)
                viewModel.loadData(false)
            }
        })

        disposable.add(viewModel!!.selectedAdvanceSalesFilm.subscribe { message ->
            errorPresenter!!.showError(message)
        })

        // When the view model reports that the data no longer exists, the state machine navigates
        // back.
        disposable.add(viewModel!!.dataNoLongerExists.subscribe {
            stateMachine!!.back()
        })

        // The empty onError handler ends the stream quietly on error. Each result's resId is shown
        // as a short toast.
        disposable.add(viewModel!!.watchListResult.subscribeBy(onError = { }, onNext = ({ result ->
            val resId = result.resId
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
        })))

        // Film details are requested on every start, after the film details stream has already
        // been subscribed above.
        viewModel!!.loadFilmDetails()
    }

    override fun onStop() {
        super.onStop()

        if (eraseSearch) {
            searchManager!!.disableSearchMenuItem()
        }

        // Disposes every subscription added in onStart while keeping the container usable for the
        // next start.
        disposable.clear()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
        searchManager!!.enableSearchMenuItem()
        // The basket is cleared on each resume. eraseSearch is reset so that a later stop disables
        // the search item again.
        viewModel.clearBasket()
        eraseSearch = true
    }

    override fun onPause() {
        super.onPause()
        OrderTimeout.cancelTimer(orderTimeout)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        eraseSearch = false
    }

    @Subscribe
    fun onFilterActivityClosedEvent(event: FilterActivityClosedEvent) {
        // A cinema or site-group change reloads with false, and an attribute filter or sorting
        // change reloads with true. Closing the filter screen with no change does nothing.
        if (event.cinemaOrSiteGroupChanged) {
            viewModel.loadData(false)
        } else if (event.attributeFilterChanged ||
                event.filmSortingChanged) {
            viewModel.loadData(true)
        }
    }


    @Subscribe
    fun onShowLoginToRateTrailer(activityResultEvent: ActivityResultEvent) {
        // Login opens only for the rate-trailer login request that returns SHOW_LOGIN. Any other
        // activity result is ignored.
        if (activityResultEvent.requestCode == YoutubeIFrameActivity.RATE_TRAILER_LOGIN_REQUEST_CODE &&
                activityResultEvent.resultCode == YoutubeIFrameActivity.SHOW_LOGIN) {
            navigationController.showLogin()
        }
    }

    @Subscribe
    override fun onSearchTextChanged(event: SearchTextChangedEvent) {
        super.onSearchTextChanged(event)
    }

    @Subscribe
    override fun onFilterReady(event: FilterReadyEvent) {
        super.onFilterReady(event)
    }

    override fun applyFilters() {
        // Filtering hands the search text to the view model instead of using predicates, which is
        // why setFilters ignores the predicate list it receives.
        viewModel.searchText.set(searchManager.searchText)
    }

    override fun setFilters(filters: List<Predicate<CinemaRowModel>>) {

    }
}
