/*
 * Shows one cinema's film sessions in a two-column grid driven by CinemaSessionsViewModel,
 * reshaping the view model's rows before giving them to SessionsListAdapter. onCreate obtains the
 * view model, and onCreateView sets up search state, the adapter, swipe refresh and the grid
 * layout, then starts the first load. onStart subscribes to the view model's streams for rows,
 * loading state, failures and advance-sales messages, and onStop clears those subscriptions. Each
 * FilmRowModel becomes a header, an image row of up to four sessions and its remaining sessions,
 * and cinema details, when present, are added as the last row. The eraseSearch flag decides
 * whether onStop disables the search menu item.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterActivityClosedEvent
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterReadyEvent
import nz.co.garlerex.android.movie.abc.eventbus.events.SearchTextChangedEvent
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.sessions.CinemaSessionsViewModel
import nz.co.garlerex.android.movie.abc.feature.sessions.EmptyView
import nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener
import nz.co.garlerex.android.movie.abc.feature.sessions.SessionsListAdapter
import nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowImageViewModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel
import nz.co.garlerex.android.movie.abc.models.FilterPageType
import nz.co.garlerex.android.movie.abc.models.SoldOutStatus
import nz.co.garlerex.android.movie.abc.search.ISearchManager
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaFilterableListFragment
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils
import nz.co.garlerex.android.movie.abc.utils.FilmUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import com.squareup.otto.Subscribe
import timber.log.Timber
import javax.inject.Inject
import com.google.common.base.Predicate

class WizardFilmListComponent : VistaFilterableListFragment<FilmRowModel>() {

    @Inject private lateinit var snackbarPresenter: ISnackbarPresenter
    @Inject private lateinit var errorPresenter: IErrorPresenter
    @Inject private lateinit var stringResources: StringResources
    @Inject private lateinit var searchManager: ISearchManager
    /**
     * Supplies the cinemaId used both to initialise the view model and to set up every film header
     * row.
     */
    @Inject private lateinit var mOrderState: OrderState

    private lateinit var viewModel: CinemaSessionsViewModel
    private lateinit var adapter: SessionsListAdapter

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Set true in onResume and false in onSaveInstanceState, so onStop can tell whether state was
     * saved since the last resume.
     */
    private var eraseSearch = true

    /**
     * Holds every subscription made in onStart; onStop clears it rather than disposing it, so the
     * same container can be reused on the next onStart.
     */
    private val disposable = CompositeDisposable()

    override fun getContentDescription(): String {
        return "Wizard Films List"
    }

    override fun getFilterPageType(): FilterPageType {
        return FilterPageType.ExperienceAndMovies
    }

    override fun getItem(position: Int): FilmRowModel? {
        return null
    }

    override fun getListLayout(): Int {
        return R.layout.list_base_sessions
    }

    /**
     * Copies the search manager's current text into the view model's searchText, which is where
     * search filtering takes effect for this list.
     */
    override fun applyFilters() {
        viewModel.searchText.set(searchManager.getSearchText())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment through the shared factory; any creation
        // failure is logged and rethrown as a RuntimeException naming the class, so the fragment
        // cannot run without it.
        viewModel = try {
            ViewModelProviders
                    .of(this, ViewModelUtils.viewModelFactory)
                    .get(CinemaSessionsViewModel::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            throw RuntimeException("Can not instantiate view model: " + CinemaSessionsViewModel::class.java.canonicalName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)!!

        // Restores any saved search text with the movie hint and shows an empty item list in the
        // search manager.
        val savedSearchText = getSavedSearchText()
        searchManager.setSearchState(savedSearchText,
                stringResources.getString(R.string.list_movie_search_hint))
        searchManager.setSearchItemsAndShow(emptyList())

        // The view model must be initialised with the cinema id before loadData is called further
        // down.
        viewModel.init(mOrderState.cinemaId)

        // Forwards adapter clicks to the view model; the trailer, bookmark and rating callbacks
        // throw, so the adapter must not call them on this page.
        val listener = object : SessionAdapterListener {

            override fun onCallClicked() {
                viewModel.onCallClicked()
            }

            override fun onTrailerRatingClicked() {
                throw Exception("onTrailerRatingClicked not supported for Cinema Sessions Page")
            }

            override fun onMovieBookmarkChecked(checked: Boolean) {
                throw Exception("onMovieBookmarkClicked not supported for Cinema Sessions Page")
            }

            override fun onMovieRatingClicked() {
                throw Exception("onMovieRatingClicked not supported for Cinema Sessions Page")
            }

            override fun onSessionClicked(session: SessionModel) {
                // Sold-out sessions show an error instead of being passed on for selection.
                if (session.sessionAvailability == SoldOutStatus.Full) {
                    errorPresenter.showError(R.string.session_sold_out_error)
                } else {
                    viewModel.onSessionSelected(session)
                }
            }

            override fun onLocationClicked() {
                viewModel.onLocationClicked()
            }
        }
        adapter = SessionsListAdapter(listener)
        setListAdapter(adapter)
        swipeRefreshLayout = v.findViewById(R.id.list_swipeRefreshLayout)
        ViewUtils.applyTheme(swipeRefreshLayout, activity)
        // Pull-to-refresh reloads with false, while the first load below uses true.
        swipeRefreshLayout?.setOnRefreshListener { viewModel.loadData(false) }

        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With a span count of 2, a view type 8 or 9 item takes one span, so two such
                // items sit side by side, while any other type fills a whole row.
                val type = adapter.getItemViewType(position)
                // View types 8 and 9 take a single column, everything else spans the full width
                return when (type) {
                    8 -> 1
                    9 -> 1
                    else -> 2
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        // Refresh stays disabled until the isLoading stream first reports false, which re-enables
        // it in onStart.
        swipeRefreshLayout?.isEnabled = false

        viewModel.loadData(true)

        return v
    }

    @Subscribe
    fun onFilterActivityClosedEvent(event: FilterActivityClosedEvent) {
        // Data filters are reapplied only when the attribute filter or the film sorting actually
        // changed.
        if (event.attributeFilterChanged || event.filmSortingChanged) {
            viewModel.applyDataFilters()
        }
    }

    @Subscribe
    override fun onFilterReady(event: FilterReadyEvent) {
        super.onFilterReady(event)
    }

    override fun onResume() {
        super.onResume()
        searchManager.enableSearchMenuItem()
        // The basket is cleared on every resume, including a return from a later screen.
        viewModel.clearBasket()
        eraseSearch = true
    }

    override fun onSaveInstanceState(outstate: Bundle) {
        super.onSaveInstanceState(outstate)
        eraseSearch = false
    }

    @Subscribe
    override fun onSearchTextChanged(event: SearchTextChangedEvent) {
        super.onSearchTextChanged(event)
    }

    override fun onStart() {
        super.onStart()

        val stream = viewModel.rowsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .map { rows ->
                    val filmSessions = rows.flatMap {

                        when (it) {
                            is FilmRowModel -> {
                                // The first four sessions go into the image row, the rest are listed below the header
                                val sessions = it.sessionGroup.sessions
                                // For 7 sessions, take(4) gives sessions 1 to 4 and subList(4, 7)
                                // gives sessions 5 to 7; with 4 or fewer, the second list is
                                // empty.
                                val notFixedSessions = sessions.take(4)
                                val fixedSessions = if(sessions.size > 4) sessions.subList(4, sessions.size) else emptyList()

                                // With one or two extra sessions, each is preceded by an
                                // EmptyView, so sessions 5 and 6 become EmptyView, 5, EmptyView,
                                // 6; three or more are used as they are, and none gives an empty
                                // list.
                                val fixedSessionsFinal = if(fixedSessions.size <=2) {
                                    fixedSessions.flatMap {
                                        listOf(EmptyView, it)
                                    }
                                } else {
                                    fixedSessions
                                }

                                val ratingAndRunTime = FilmUtils.getRatingAndRunTimeFormatted(it.rating, it.runtime,  context)
                                // A fresh header view model is fetched from the injector for each
                                // film on every emission of the rows stream.
                                val sessionHeaderViewModel = Injection.getInjector().getInstance(SessionHeaderRowViewModel::class.java)
                                sessionHeaderViewModel.setup(it, ratingAndRunTime!!, mOrderState.cinemaId)

                                // Each film expands to its header, then its image row holding
                                // the first four sessions, then its extra sessions. This order
                                // matters because the adapter shows rows in list order.
                                listOf(sessionHeaderViewModel,
                                        FilmRowImageViewModel(it.filmTitle, it.imageUrl, notFixedSessions)) + fixedSessionsFinal
                            }
                            else -> return@flatMap listOf(it)
                        }
                    }
                    // Rows that are not FilmRowModel pass through unchanged and keep their
                    // position.
                    return@map filmSessions
                }

        // combineLatest emits nothing until both the cinema details and the reshaped rows have
        // emitted once, then rebuilds the list whenever either one changes.
        disposable.add(Observables.combineLatest(viewModel.cinemaDetailsModelObservable, stream) { cinemaDetailsModel, rows ->

            val cinemaDetails = cinemaDetailsModel as? CinemaDetailsModel.Data
            // Only the Data variant of the cinema details is appended as a final row; any other
            // variant leaves the rows as they are.
            cinemaDetails?.let { rows + listOf(it) } ?: rows
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rows -> adapter.submitList(rows) }))

        // True dismisses any open snackbars; false stops the refresh spinner and turns
        // pull-to-refresh on.
        disposable.add(viewModel.isLoading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        snackbarPresenter.dismissAll()
                    } else {
                        swipeRefreshLayout?.setRefreshing(false)
                        swipeRefreshLayout?.isEnabled = true
                    }
                }))

        disposable.add(viewModel.dataLoadingFailed
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // Network failures and server or bad-data failures map to different messages;
                    // non-failure states and null return without showing anything.
                    val errorId = when (it) {
                        TaskSuccessState.FailedNetworkError -> R.string.list_empty_check_connection
                        TaskSuccessState.FailedBadData, TaskSuccessState.FailedServerError -> R.string.list_empty_problem_contact_cinema
                        TaskSuccessState.Started, TaskSuccessState.Running, TaskSuccessState.Finished, null -> return@subscribe
                    }

                    // The retry action shows the refresh spinner and reloads with false, the same
                    // path as pull-to-refresh.
                    snackbarPresenter.showSnackbar(
                            errorId,

                            R.string.label_retry,
                            View.OnClickListener {
                                swipeRefreshLayout?.setRefreshing(true)
                                viewModel.loadData(false)
                            })
                }))

        // Each advance-sales message from the view model is shown through the error presenter.
        disposable.add(viewModel.selectedAdvanceSalesFilm
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message -> errorPresenter.showError(message) }))
    }

    override fun onStop() {
        super.onStop()
        // The search menu item is disabled only when the fragment stops without having saved state
        // since its last resume.
        if (eraseSearch) {
            searchManager.disableSearchMenuItem()
        }
        disposable.clear()
    }
    /**
     * Predicates passed here are ignored; filtering in this list goes through applyFilters and
     * applyDataFilters on the view model.
     */
    override fun setFilters(filters: List<Predicate<FilmRowModel>>){}
}
