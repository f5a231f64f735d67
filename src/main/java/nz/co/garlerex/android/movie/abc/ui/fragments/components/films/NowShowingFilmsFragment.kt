/*
 * Shows the now-showing film list with a date calendar and a cinema filter by connecting Rx
 * streams from NowShowingFilmsViewModel to a data-binding wrapper and a FilmListAdapter. onCreate
 * must run first: it builds the view model, wraps it, creates the adapter, injects the services
 * and calls initialize. onCreateView inflates the layout, configures the list and calendar, and
 * subscribes to the view model streams into one CompositeDisposable, which onDestroyView clears.
 * User input goes back to the view model: item taps, message dismissals and search queries. The
 * navigation stream decides whether to open the cinema picker, the calendar or filter settings, or
 * to advance the purchase state machine.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import android.content.Intent
import android.os.Bundle
import android.text.style.TextAppearanceSpan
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
import com.prolificinteractive.materialcalendarview.CalendarDay

import io.reactivex.disposables.CompositeDisposable
import com.prolificinteractive.materialcalendarview.format.CalendarWeekDayFormatter
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import timber.log.Timber
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.FilmListAdapter
import nz.co.garlerex.android.movie.abc.adapters.base.WithInAppMessageListAdapter
import nz.co.garlerex.android.movie.abc.adapters.decorators.sections.StickySectionsDecoration
import nz.co.garlerex.android.movie.abc.databinding.FragmentNowShowingFilmListBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.films.OnFilmItemClickedListener
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.CinemaPickerActivity
import nz.co.garlerex.android.movie.abc.models.FilterPageType
import nz.co.garlerex.android.movie.abc.models.InAppMessage
import nz.co.garlerex.android.movie.abc.search.ISearchManager
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import nz.co.garlerex.android.movie.abc.ui.utils.setDrawableEnd
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.toRx

/**
 * The adapter is constructed with this fragment as its click listener, so taps on film rows arrive
 * in onItemClicked.
 */
class NowShowingFilmsFragment : Fragment(), OnFilmItemClickedListener {
    /**
     * Holds every subscription made in onCreateView, so one clear call can drop them all when the
     * view is destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * These four lateinit fields are filled only by injectMembers in onCreate, so reading them
     * before that throws.
     */
    @Inject private lateinit var stateMachineActions: IStateMachineActions
    @Inject private lateinit var navigationController: NavigationController
    @Inject private lateinit var searchManager: ISearchManager
    @Inject private lateinit var orderStateService: OrderStateService

    lateinit var viewModel: NowShowingFilmsViewModel
    private lateinit var binding: FragmentNowShowingFilmListBinding
    private lateinit var adapter: FilmListAdapter

    /**
     * Observable fields bound to the layout; the fragment copies each stream value into them
     * instead of binding the layout to the view model directly.
     */
    private lateinit var dataBindingViewModel: NowShowingFilmListDataBindingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any failure while getting the view model is logged and rethrown as a RuntimeException
        // naming the class, so the fragment never continues without a view model.
        viewModel =
            try {
                ViewModelProviders.of(this, ViewModelUtils.viewModelFactory)
                    .get(NowShowingFilmsViewModel::class.java as Class<ViewModel>) as NowShowingFilmsViewModel
            } catch (e: Exception) {
                Timber.d(e)
                throw RuntimeException("Can not instantiate view model: ${NowShowingFilmsViewModel::class.java.canonicalName}")
            }

        dataBindingViewModel = NowShowingFilmListDataBindingViewModelImpl(viewModel)
        // The adapter is created in onCreate, so it lives longer than any one view; each
        // onCreateView attaches it to the new RecyclerView again.
        adapter = FilmListAdapter(this, false)

        Injection.getInjector().injectMembers(this)

        // Injection runs before initialize, so the view model is set up only after this fragment's
        // dependencies are in place.
        viewModel.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNowShowingFilmListBinding.inflate(inflater, container, false)
        binding.viewModel = dataBindingViewModel

        binding.containerFilmList.list.addItemDecoration(FilmListDecoration())
        binding.containerFilmList.list.layoutManager = LinearLayoutManager(context)
        binding.containerFilmList.list.setHasFixedSize(true)
        binding.containerFilmList.list.adapter = adapter

        // context!! throws if the fragment is detached, but onCreateView runs only while it is
        // attached.
        binding.containerFilmList.list.addItemDecoration(StickySectionsDecoration.Builder(adapter).setShadowDrawable(ContextCompat.getDrawable(context!!, R.drawable.bottom_shadow)).build())

        /** Week days are shown by their first letter only, which needs a custom week day formatter
         */
        binding.calendarView.apply {
            setWeekDayFormatter(object : CalendarWeekDayFormatter() {
                override fun format(day: Int): CharSequence {
                    // Keeps only the first character of the library's label, for example "Mon"
                    // becomes "M"; a label shorter than one character would throw.
                    return super.format(day).subSequence(0, 1)
                }
            })
            addDecorator(object : DayViewDecorator {
                // Today is read once, when the decorator is built, not each time a day is drawn.
                private val TODAY: CalendarDay = CalendarDay.today()
                private val FG_SPAN = TextAppearanceSpan(this@NowShowingFilmsFragment.context, R.style.CalendarTodayText)

                override fun decorate(dayViewFacade: DayViewFacade) {
                    dayViewFacade.addSpan(FG_SPAN)
                }

                override fun shouldDecorate(calendarDay: CalendarDay): Boolean {
                    // Only the cell equal to the captured day gets the today text style.
                    return TODAY == calendarDay
                }
            })
        }

        // If context is null, the cinema and date-picker views get no end icons.
        context?.let {
            binding.selectedCinemas.setDrawableEnd(it, R.drawable.ic_location_white, R.dimen.default_space, R.dimen.default_space, R.color.accent, R.dimen.default_space_x0_25)
            binding.tvDatePicker.setDrawableEnd(it, R.drawable.ic_spinner_caret, R.dimen.default_space, R.dimen.default_space, R.color.accent, R.dimen.default_space_x0_25)
        }

        ViewUtils.applyTheme(binding.containerFilmList.listSwipeRefreshLayout, context)

        // Each destination type maps to one reaction; exhaustive turns the when into an
        // expression, so every destination subtype must be handled.
        viewModel.navigation.subscribe { navigationDestination ->
            when (navigationDestination) {
                is FilmListCinemaFilterDestination -> {
                    // Hide the calendar before opening the cinema picker
                    dataBindingViewModel.calendarOpened.set(false)

                    val intent = Intent(context, CinemaPickerActivity::class.java)
                    startActivity(intent)
                }

                is FilmListCalendarDestination -> dataBindingViewModel.calendarOpened.set(true)
                is FilmListFilterDestination -> navigationController.showFilterSettings(FilterPageType.ExperienceAndMovies)
                is FilmListMovieSessionDestination -> {
                    // The order state is reset for this film before the state machine gets
                    // CONTINUE, so the next step starts from that film's fresh state.
                    orderStateService.resetOrderStateForFilmsFirstPurchaseFlow(navigationDestination.film)
                    stateMachineActions.next(Action.CONTINUE)
                }
            }.exhaustive
        }.addTo(disposables)

        // A new date closes the calendar and moves the calendar view to that date; another
        // subscription below updates the label text.
        viewModel.selectedDate.subscribe {
            dataBindingViewModel.calendarOpened.set(false)
            binding.calendarView.setCurrentDate(it)
        }.addTo(disposables)

        // Error handling

        viewModel.error.subscribe {
            // view is null once the view is gone, and then no snackbar is shown; Retry calls
            // refresh on the view model.
            view?.let { view ->
                Snackbar.make(view, it, Snackbar.LENGTH_LONG).setAction(R.string.label_retry) { viewModel.refresh() }.show()
            }
        }.addTo(disposables)

        viewModel
            .selectedDate
            .subscribe {
                dataBindingViewModel.selectedDate.set(it)
                // The label's width depends on its text, so a layout pass is requested after each
                // new value.
                binding.tvDatePicker.requestLayout()
            }
            .addTo(disposables)

        viewModel
            .selectedCinemaNames
            .subscribe {
                dataBindingViewModel.selectedCinemaNames.set(it)
                binding.selectedCinemas.requestLayout()
            }
            .addTo(disposables)

        viewModel
            .selectedDateTitle
            .subscribe { dataBindingViewModel.selectedDateTitle.set(it) }
            .addTo(disposables)

        // This copy of the refreshing flag is read by the visibility logic below to tell a swipe
        // refresh from a first load.
        viewModel
            .refreshing
            .subscribe { dataBindingViewModel.swipeLayoutRefreshing.set(it) }
            .addTo(disposables)

        // searchbox

        searchManager.queryChangedEvent
            .toRx { searchManager.queryChangedEvent.get() }
            .subscribe { if (it != null) viewModel.searchTextEntered(it) }
            .addTo(disposables)

        // film list

        viewModel
            .films
            .subscribeBy(
                onNext = { films -> adapter.setItems(films, null, null) },
                onError = { ex -> Timber.d(ex) })
            .addTo(disposables)

        // Emits only after all three streams have emitted once. Example: isLoading true while no
        // swipe refresh is running makes shouldShowRefresh true, which hides the list and the
        // empty view and shows the loading view. During a swipe refresh the loading view stays
        // hidden. The empty subscribe exists only to start the combine, because the visibility
        // updates happen inside the combiner.
        Observables.combineLatest(
            viewModel.isEmpty,
            viewModel.messages,
            viewModel.isLoading
        ) { isEmpty, messages, isLoading ->
            val shouldShowRefresh = isLoading && !dataBindingViewModel.swipeLayoutRefreshing.get()
            // Pending in-app messages keep the list visible even when there are no films.
            dataBindingViewModel.listIsVisible.set((!isEmpty || messages.isNotEmpty()) && !shouldShowRefresh)
            dataBindingViewModel.emptyViewVisible.set(isEmpty && !shouldShowRefresh)
            dataBindingViewModel.loadingViewVisible.set(shouldShowRefresh)
        }
            .subscribe { }
            .addTo(disposables)

        // Each message is paired with its index in the emitted list.
        viewModel
            .messages
            .subscribe { messages ->
                val messageCoordinateTuples = messages.mapIndexed { index, message -> WithInAppMessageListAdapter.MessageConfiguration(message, index) }
                adapter.setInAppMessages(messageCoordinateTuples)
            }.addTo(disposables)

        // A dismissed message is only reported to the view model; the list changes when the
        // messages stream emits again.
        adapter.dismissMessageListener = object : WithInAppMessageListAdapter.OnMessageDismissedListener {
            override fun onMessageDismissed(message: InAppMessage) {
                viewModel.inAppMessageCloseButtonSelected(message)
            }
        }

        // Force a re-layout so that these views recalculate their width
        binding.tvDatePicker.requestLayout()
        binding.selectedCinemas.requestLayout()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // CompositeDisposable.clear() disposes the current subscriptions but keeps the container
        // usable, so if this fragment's view is recreated, onCreateView can subscribe into it again.
        disposables.clear()
    }

    /**
     * Called by the adapter; the view model decides what to do with the selection, for example by
     * emitting a session destination.
     */
    override fun onItemClicked(filmListItem: FilmListDataModel) {
        viewModel.filmSelected(filmListItem)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the calendar's allowed dates are recomputed whenever the
        // fragment becomes visible again.
        dataBindingViewModel.refreshCalendarDateRange()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The calendar is closed only when the fragment becomes invisible while added, so a
        // calendar left open is not shown when the user comes back.
        if (!isVisibleToUser && isAdded) {
            dataBindingViewModel.calendarOpened.set(false)
        }
    }
}
