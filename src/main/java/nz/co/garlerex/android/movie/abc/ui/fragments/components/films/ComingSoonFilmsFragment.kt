/*
 * Shows the coming-soon film list. onCreate injects dependencies and builds the view model, and
 * onCreateView sets up the list, sticky section headers and swipe-refresh, then subscribes to the
 * view model's streams. Navigation events open the cinema picker, open filter settings, or reset
 * the order state and advance the state machine. Errors show a retry snackbar, and each film
 * emission replaces the adapter's items. All subscriptions share one CompositeDisposable, which
 * onDestroyView clears.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.FilmListAdapter
import nz.co.garlerex.android.movie.abc.adapters.decorators.sections.StickySectionsDecoration
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilmListBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.films.OnFilmItemClickedListener
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.CinemaPickerActivity
import nz.co.garlerex.android.movie.abc.models.FilterPageType
import nz.co.garlerex.android.movie.abc.search.SearchManager
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.toRx
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy

class ComingSoonFilmsFragment : Fragment(), OnFilmItemClickedListener {

    /**
     * Uses clear() rather than dispose() in onDestroyView, so the container accepts new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: FragmentFilmListBinding
    lateinit var viewModel: ComingSoonFilmsViewModel
    private lateinit var dataBindingViewModel: FilmListDataBindingViewModel
    @Inject
    private lateinit var stateMachineActions: IStateMachineActions
    @Inject
    private lateinit var searchManager: SearchManager
    @Inject
    private lateinit var navigationController: NavigationController
    @Inject
    private lateinit var orderStateService: OrderStateService
    private lateinit var adapter: FilmListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the subscribers there use the injected services.
        Injection.getInjector().injectMembers(this)
        // Any failure from the factory is logged and rethrown as a RuntimeException naming the
        // class, so the fragment never runs without a view model.
        viewModel = try {
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory)
                .get(ComingSoonFilmsViewModel::class.java as Class<ViewModel>) as ComingSoonFilmsViewModel
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: ${ComingSoonFilmsViewModel::class.java.canonicalName}")
        }
        // Created once per fragment. The subscribers in onCreateView write to its observable
        // fields, and the layout binds to them.
        dataBindingViewModel = FilmListDataBindingViewModelImpl(viewModel)
        // Runs once per fragment instance, not each time the view is recreated.
        viewModel.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilmListBinding.inflate(inflater, container, false)
        binding.viewModel = dataBindingViewModel
        // Built anew for each view. Passing this fragment as the listener routes item clicks to
        // onItemClicked.
        adapter = FilmListAdapter(this, true, true)
        binding.list.run {
            addItemDecoration(FilmListDecoration())
            layoutManager = LinearLayoutManager(this@ComingSoonFilmsFragment.context)
            setHasFixedSize(true)
            // Needs the qualified this because inside run, a plain adapter would name the
            // RecyclerView's own property.
            adapter = this@ComingSoonFilmsFragment.adapter
            // Reads section information from the same adapter. The context!! throws if the
            // fragment is not attached.
            addItemDecoration(
                StickySectionsDecoration.Builder(this@ComingSoonFilmsFragment.adapter)
                    .setShadowDrawable(ContextCompat.getDrawable(this@ComingSoonFilmsFragment.context!!, R.drawable.bottom_shadow))
                    .build()
            )
        }
        ViewUtils.applyTheme(binding.listSwipeRefreshLayout, this.context)
        viewModel.navigation.subscribe { navigation ->
            when (navigation) {
                is FilmListCinemaFilterDestination -> {
                    val intent = Intent(context, CinemaPickerActivity::class.java)
                    startActivity(intent)
                }
                is FilmListMovieSessionDestination -> {
                    // The order state is reset for the chosen film before CONTINUE, so the next
                    // state sees that film.
                    orderStateService.resetOrderStateForFilmsFirstPurchaseFlow(navigation.film)
                    stateMachineActions.next(Action.CONTINUE)
                }
                is FilmListCalendarDestination -> {
                    // Calendar navigation is not handled on this screen
                }
                is FilmListFilterDestination -> {
                    navigationController.showFilterSettings(FilterPageType.ExperienceAndMovies)
                }
            }.exhaustive
        }.also { disposables.add(it) }
        viewModel.error.subscribe {
            // If the view is already gone, the error is dropped. Retry asks the view model to
            // refresh.
            view?.let { view ->
                Snackbar.make(view, it, Snackbar.LENGTH_LONG)
                    .setAction(R.string.label_retry) { viewModel.refresh() }
                    .show()
            }
        }.also { disposables.add(it) }
        viewModel.refreshing.subscribe {
            // The combined visibility logic below reads this flag.
            dataBindingViewModel.swipeLayoutRefreshing.set(it)
        }.also { disposables.add(it) }
        viewModel.films.subscribeBy(
            onError = { Timber.d(it) }
        ) {
            adapter.setItems(it, null, null)
        }.also { disposables.add(it) }
        // Emits only after both streams have emitted once. Example: with empty=true, loading=true
        // and no swipe indicator, showLoading is true, so only the loading view shows. If the
        // swipe indicator is on, showLoading is false and the empty view shows instead.
        Observable.combineLatest(viewModel.isEmpty, viewModel.isLoading, BiFunction<Boolean, Boolean, Unit> { empty, loading ->
            // The loading view only shows while the swipe layout isn't already showing its own indicator
            val showLoading = loading && !dataBindingViewModel.swipeLayoutRefreshing.get()
            dataBindingViewModel.listIsVisible.set(!empty && !showLoading)
            dataBindingViewModel.emptyViewVisible.set(empty && !showLoading)
            dataBindingViewModel.loadingViewVisible.set(showLoading)
        }).subscribe { }.also { disposables.add(it) }
        searchManager.run {
            // Null queries are ignored, and each other query is passed to the view model's search.
            queryChangedEvent.toRx { queryChangedEvent.get() }.subscribe { queryString ->
                queryString?.let { viewModel.searchTextEntered(it) }
            }.also { disposables.add(it) }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops every view-bound subscription so later emissions never touch a destroyed view.
        disposables.clear()
    }

    override fun onItemClicked(filmListItem: FilmListDataModel) {
        // Hands the clicked item to the view model, which decides whether to emit a navigation
        // event.
        viewModel.filmSelected(filmListItem)
    }
}
