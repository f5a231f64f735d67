/*
 * Screen where the user picks a territory and saves it. The view model drives it through four
 * streams, subscribed in onStart and disposed in onStop: the list to show, error messages, whether
 * the screen may be dismissed, and a signal that it has been dismissed. Row taps pass through
 * onTerritorySelected to the view model, and the save button calls save. The canDismiss flag is
 * set from showDismiss and gates back presses and options-menu items until a dismissal arrives.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentTerritorySelectionBinding
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionViewModel
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class TerritorySelectionFragment : VistaContentFragment(), TerritorySelectionListListerner {

    private lateinit var binding: FragmentTerritorySelectionBinding
    private lateinit var viewModel: TerritorySelectionViewModel
    private lateinit var disposables: CompositeDisposable
    private lateinit var adatper: TerritorySelectionAdapter

    /**
     * Starts true so back still works before showDismiss has emitted anything.
     */
    private var canDismiss = true

    /**
     * Returning true marks the press as handled. While canDismiss is false every press is
     * swallowed. Otherwise the screen either finishes TerritorySelectionActivity or falls back to
     * the base behaviour.
     */
    override fun onBackPressed(): Boolean {

        if (canDismiss) {
            return if (activity is TerritorySelectionActivity) {
                activity?.finish()
                return true
            } else {
                super.onBackPressed()
            }
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = try {
            // The class is cast up to Class<ViewModel> and the result cast back. Any failure is
            // logged and rethrown, so the fragment never continues without a view model.
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(TerritorySelectionViewModel::class.java as Class<ViewModel>) as TerritorySelectionViewModel
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: ${TerritorySelectionViewModel::class.java.canonicalName}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTerritorySelectionBinding.inflate(inflater, container, false)
        // Passes this fragment as the listener, so radio button clicks arrive in
        // onTerritorySelected.
        adatper = TerritorySelectionAdapter(this)

        binding.territoryList.layoutManager = LinearLayoutManager(context)
        binding.territoryList.adapter = adatper

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While dismissal is blocked, every menu item, including home/up, is consumed and does
        // nothing.
        return if (canDismiss) {
            super.onOptionsItemSelected(item)
        } else true
    }

    override fun onStart() {
        super.onStart()

        // Configure Action bar
        (activity as AppCompatActivity).setupActionBar(binding.actionBar.toolbar)
        binding.actionBar.toolbar.setTitle(R.string.country_selection_title)

        // A fresh composite is needed on each start because the previous one was disposed in
        // onStop, and a disposed composite disposes anything added to it at once.
        disposables = CompositeDisposable()

        binding.saveButton.setOnClickListener { viewModel.save() }

        // Results are moved to the main thread because submitList and Toast touch views. An error
        // is only logged and ends that subscription until the next onStart.
        disposables.add(viewModel.territories
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.d(it) },
                        onNext = { adatper.submitList(it) }
                ))

        disposables.add(viewModel.error
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.d(it) },
                        onNext = { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
                ))

        // canDismiss always follows the latest emission, and the home buttons are shown only when
        // it is false.
        disposables.add(viewModel.showDismiss
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.d(it) },
                        onNext = {
                            activity?.actionBar?.setDisplayHomeAsUpEnabled(!it)
                            activity?.actionBar?.setDisplayShowHomeEnabled(!it)
                            canDismiss = it
                        }
                ))

        disposables.add(viewModel.dismissed
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.d(it) },
                        onNext = {
                            if (activity is MainActivity) {
                                (activity as MainActivity).popBackStack()
                            } else {
                                // Forces canDismiss true first so that the onBackPressed call
                                // below is not swallowed.
                                canDismiss = true
                                onBackPressed()
                            }
                        }
                ))
    }

    override fun onStop() {
        // Stops all four subscriptions so no callback touches the views after stop, and onStart
        // rebuilds them.
        disposables.dispose()
        super.onStop()
    }

    override fun onTerritorySelected(id: String) {
        // Only forwards the id; what is shown afterwards depends on what territories emits next.
        viewModel.selectTerritory(id)
    }
}
