/*
 * Shows the home screen as one recycler list built from a view model's streams, and sends the
 * screen's clicks and refresh gestures back to that view model. Five view-model streams are merged
 * with combineLatest into a HomePageData snapshot. onDataChanged turns each snapshot into an
 * ordered row list for the adapter and syncs the refresh spinner. A separate navigation stream is
 * mapped to activity launches, a dialog or NavigationController calls. Injection and view-model
 * lookup run in onCreate, before any view work; the view model is started in onResume and stopped
 * in onPause, while this fragment's own subscriptions last until onDestroyView.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.databinding.FragmentHomePageBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar
import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import com.google.common.base.Optional
import timber.log.Timber

class HomePageFragment : Fragment(), HomePageClickListener {

    private lateinit var viewModel: HomePageViewModel
    private lateinit var binding: FragmentHomePageBinding

    /**
     * Injected fields are filled by injectMembers in onCreate, so they must not be read earlier.
     */
    @Inject
    private lateinit var loyaltyService: LoyaltyService

    @Inject
    private lateinit var navigationController: NavigationController

    @Inject
    private lateinit var stringResources: StringResources

    /**
     * Holds the subscriptions made in onCreateView. clear() in onDestroyView disposes them but
     * leaves the container usable, so a recreated view can add new ones.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because onDataChanged reads stringResources and navigation
        // uses navigationController and loyaltyService.
        Injection.getInjector().injectMembers(this)
        viewModel = ViewModelUtils.findOrInjectViewModel(this, HomePageViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomePageBinding.inflate(inflater, container, false)

        // This fragment is the listener, so row clicks come back to the overrides below, which
        // forward them to the view model.
        val adapter = HomePageAdapter(
            listener = this
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(HomePageMarginItemDecoration())

        ViewUtils.applyTheme(binding.swipeRefreshLayout, context)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.homepageWatchMoreButton.setOnClickListener { viewModel.onRecommendedFilmsFooterClicked() }

        // combineLatest emits nothing until all five streams have emitted at least once. After
        // that, any single change emits a new snapshot. observeOn moves handling to the main
        // thread because onDataChanged touches views, and errors are only logged.
        val dataDisposable = Observables.combineLatest(
            viewModel.advertisements,
            viewModel.recommendedFilms,
            viewModel.cinemaName,
            viewModel.watchNowSessions,
            viewModel.status
        ) { adverts, recommendedFilms, cinemaName, sessions, status ->
            HomePageData(adverts, recommendedFilms, cinemaName, sessions, status)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data -> onDataChanged(data, adapter) }, { Timber.e(it) })
        disposables.add(dataDisposable)

        val navigationDisposable = viewModel.navigation
            .subscribe({ navigation -> onNavigation(navigation) }, { })
        disposables.add(navigationDisposable)

        val titleDisposable = viewModel.watchMoreButtonTitle
            .subscribe({ title ->
                binding.homepageWatchMoreButton.text = title
            }, { })
        disposables.add(titleDisposable)

        return binding.root
    }

    private fun onDataChanged(data: HomePageData, adapter: HomePageAdapter) {
        // The order of the adds below sets the on-screen order. The advert carousel is always
        // first, even when there are no adverts.
        val items = mutableListOf<HomePageListItem>()

        items.add(HomePageAdvertCarouselItem(adverts = data.adverts))

        // Both conditions are needed. For example, a cinema name with zero sessions adds neither
        // the picker header nor the watch-now row.
        if (data.cinemaName.isPresent && data.sessions.isNotEmpty()) {
            items.add(
                HomePageCinemaPickerHeaderItem(
                    header = stringResources.getString(R.string.home_page_watch_now_section_header),
                    cinemaName = data.cinemaName.get()
                )
            )

            items.add(
                HomePageWatchNowItem(
                    sessions = data.sessions
                )
            )
        }

        if (data.recommendedFims.isNotEmpty()) {
            // Caps the section at ten films. For example, 25 films give one header plus 10 film
            // rows, 11 entries in all.
            val films = data.recommendedFims.take(10)

            items.add(HomePageHeaderItem(getString(R.string.home_page_recommended_films_section_header)))
            items.addAll(films.map { HomePageRecommendedFilmItem(it) })
        }

        // Empty shows a fixed message without retry, and error shows the status's own message with
        // retry. Any other status adds no row, but it still drives the spinner through onStatus.
        when (val status = data.status) {
            is StateEmpty -> {
                items.add(
                    HomePageRetryItem(
                        message = getString(R.string.list_movie_empty_no_movies_text),
                        showRetry = false
                    )
                )
            }
            is StateError -> {
                items.add(
                    HomePageRetryItem(
                        message = status.message,
                        showRetry = true
                    )
                )
            }
            else -> Unit
        }

        // A new list is built and submitted on every snapshot rather than editing the previous
        // one.
        adapter.submitList(items)

        onStatus(data.status)
    }

    private fun onNavigation(navigation: HomePageNavigation) {
        when (navigation) {
            is GoToTicketList -> {
                // activity?.let makes the launch do nothing if the fragment is not attached when
                // the navigation event arrives.
                activity?.let { activity ->
                    PurchaseFlowActivity.launchPurchaseFlowActivity(
                        activity,
                        StateMachineFlowType.WatchNow
                    )
                }
            }
            is GoToCinemaPickerPage -> {
                // The tag identifies the dialog inside the activity's support fragment manager.
                val fragment = WatchNowCinemaPickerDialogFragment()
                activity?.let { activity ->
                    fragment.show(
                        activity.supportFragmentManager,
                        "WatchNowCinemaPickerDialogFragment"
                    )
                }
            }
            is GoToMoviesList -> navigationController.showMovieList()
            is GoToCinemasList -> navigationController.showCinemaList()
            is GoToMoviesSessionsList ->
                navigationController.showTicketingWizardWithFilmIdFromHomepage(
                    navigation.filmId,
                    loyaltyService.isMemberLoggedIn
                )
            is GoToFoodWizard -> navigationController.showFoodWizard()
        }.exhaustive
    }

    /**
     * The spinner shows only while StateLoading. Every other status hides it, which also ends a
     * pull-to-refresh gesture.
     */
    private fun onStatus(status: HomePageStatus) {
        if (status is StateLoading) {
            binding.swipeRefreshLayout.isRefreshing = true
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onRecommendedFilmClick(film: HomePageFilmViewData) {
        viewModel.onRecommendedFilmClicked(film)
    }

    override fun onRetryClick() {
        viewModel.refresh()
    }

    override fun onWatchNowSessionClicked(session: WatchNowSession) {
        viewModel.onWatchNowSessionClicked(session)
    }

    override fun onChangeCinemaClicked() {
        viewModel.onWatchNowCinemaPickerClicked()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with initialize() in onResume, so the view model's own work runs only while the
        // screen is resumed.
        viewModel.clearDisposable()
    }

    override fun onResume() {
        super.onResume()
        viewModel.initialize()
        val activity = activity
        requireNotNull(activity)
        // Uses the binding's toolbar, so this relies on onCreateView having run. The title is
        // blanked after setup.
        setupActionBar(activity as AppCompatActivity, binding.actionBar.toolbar)
        binding.actionBar.toolbar.title = ""
    }

    override fun onDestroyView() {
        // Disposes the view-bound subscriptions before the view is torn down, so no emission
        // reaches a destroyed binding.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Holds the latest value from each combined stream. An absent cinemaName, or empty sessions,
     * hides the watch-now section.
     */
    data class HomePageData(
        val adverts: List<Advertisement>,
        val recommendedFims: List<HomePageFilmViewData>,
        val cinemaName: Optional<String>,
        val sessions: List<WatchNowSession>,
        val status: HomePageStatus
    )
}
