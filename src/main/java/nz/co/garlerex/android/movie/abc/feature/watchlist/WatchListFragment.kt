/*
 * Runs the watchlist screen. onCreate fetches the view model, and onCreateView inflates the
 * binding and wires an adapter whose row callbacks pass bookmark toggles and film taps to that
 * view model. onStart subscribes on the main thread to three view model streams: list state,
 * one-off messages and navigation. The list-state stream switches which one of four views is
 * visible: error, empty, list or loading. The subscriptions are tracked in a CompositeDisposable
 * that is built in onStart and cleared in onStop, so the streams are observed only while the
 * fragment is started.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentWatchListBinding
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDecoration
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class WatchListFragment : VistaContentFragment() {

    /**
     * Set in onCreate and read later by the adapter callbacks and the onStart subscriptions, so it
     * must be assigned before either runs.
     */
    private lateinit var viewModel: WatchListViewModel

    @Inject
    private lateinit var navigationController: NavigationController

    @Inject
    private lateinit var titleManager: ITitleManager

    private lateinit var binding: FragmentWatchListBinding
    private lateinit var adapter: WatchListAdapter
    /**
     * Replaced on every onStart and cleared in onStop, so each start/stop cycle holds its own set
     * of subscriptions.
     */
    private lateinit var disposables: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure in the provider lookup is logged and then rethrown as a RuntimeException
        // whose message names the view model class, so the fragment cannot go on without a view
        // model.
        viewModel = try {
            // Passing this fragment to ViewModelProviders.of scopes the instance to the fragment,
            // so the provider hands back the same view model while that scope lasts.
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(WatchListViewModel::class.java as Class<ViewModel>) as WatchListViewModel
        } catch (e: Exception) {
            Timber.e(e)
            throw RuntimeException("Can not instantiate view model: ${WatchListViewModel::class.java.canonicalName}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWatchListBinding.inflate(inflater)
        // Both callbacks only forward to the view model; any result comes back through the streams
        // subscribed in onStart.
        adapter = WatchListAdapter(object : WatchListListener {
            override fun onBookmarkClicked(isChecked: Boolean, filmId: String) {
                viewModel.toggleWatchlistIcon(isChecked, filmId)
            }

            override fun onFilmClicked(filmId: String) {
                viewModel.selectFilm(filmId)
            }

        })
        binding.watchList.adapter = adapter
        binding.watchList.addItemDecoration(FilmListDecoration())
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        disposables = CompositeDisposable()

        (activity as AppCompatActivity).setupActionBar(binding.actionBar.toolbar)
        binding.actionBar.toolbar.setTitle(R.string.loyaltydetails_watchlist)
        titleManager.displayTitle(R.string.menu_heading_movies)
        binding.errorStateRetryButton.apply {
            setOnClickListener {
                // A retry only notifies the view model; the new loading, list or error state
                // arrives through the watchList subscription below.
                viewModel.selectRetry()
            }
        }

        // observeOn moves emissions to the main thread because onNext changes views. The error
        // handler only logs, and a stream that errors ends, so nothing more is shown until the
        // next onStart subscribes again.
        disposables.add(viewModel
                .watchList
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy({ Timber.e(it) }, onNext = {
                    when (it.state) {
                        // Success and Idle are handled the same way, and null data counts as an
                        // empty list.
                        ResultStateSuccess,
                        ResultStateIdle -> {
                            val list = it.data ?: emptyList()
                            // For example, Success with data null or [] shows only the empty view
                            // and submits nothing, so the adapter keeps whatever list it had while
                            // hidden.
                            if (list.isEmpty()) {
                                with(binding) {
                                    errorState.isVisible = false
                                    emptyState.isVisible = true
                                    watchList.isVisible = false
                                    loading.isVisible = false
                                }
                            } else {
                                with(binding) {
                                    errorState.isVisible = false
                                    emptyState.isVisible = false
                                    watchList.isVisible = true
                                    loading.isVisible = false
                                }
                                adapter.submitList(list)
                            }
                        }
                        is ResultStateError -> {
                            binding.errorState.isVisible = true
                            binding.emptyState.isVisible = false
                            binding.watchList.isVisible = false
                            binding.loading.isVisible = false
                        }
                        ResultStateLoading -> {
                            binding.errorState.isVisible = false
                            binding.emptyState.isVisible = false
                            binding.watchList.isVisible = false
                            binding.loading.isVisible = true
                        }
                    }.exhaustive
                }))

        // Each emitted item shows one short toast with the text of its resId.
        disposables.add(viewModel
                .message
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy({ Timber.e(it) }, onNext = {
                    Toast.makeText(context, it.resId, Toast.LENGTH_SHORT).show()
                })
        )

        // navigation errors are ignored
        disposables.add(viewModel
                .navigation
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy({}, onNext = {
                    when (it) {
                        is WatchlistNavigation.MovieSessionList -> {
                            navigationController.showTicketingWizardWithFilmIdFromWatchList(it.filmId, true)
                        }
                    }.exhaustive
                }))
    }

    override fun onStop() {
        super.onStop()
        // Disposes every subscription added since onStart, so no view updates arrive after the
        // fragment stops; the next onStart subscribes again.
        disposables.clear()
    }


}
