/*
 * Shows a full-screen dialog where the user picks one cinema from a searchable list grouped by
 * site group. onCreate gets the view model. onCreateView builds the adapter, makes the toolbar the
 * activity's support action bar, and subscribes to four view model streams. onStart sizes the
 * window and calls initialize. Text typed into the options-menu SearchView goes to setSearchQuery,
 * and clicks on cinema rows go to onCinemaClicked. The view model answers with new site groups,
 * loading state, errors or a dismiss event. The layout reads loading and emptySearchResults
 * through binding.viewCtrl.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.DialogCinemaPickerBinding
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class WatchNowCinemaPickerDialogFragment : DialogFragment(), WatchNowCinemaPickerListener,
    WatchNowCinemaPickerViewController {

    companion object {
        const val TAG = "WatchNowCinemaPickerDialogFragment"
    }

    /**
     * Starts true, so the layout shows its loading state until isLoading first emits.
     */
    override val loading = ObservableField(true)
    /**
     * Set on each site-groups emission: true when the emitted list is empty, false otherwise.
     */
    override val emptySearchResults = ObservableField(false)
    /**
     * Last text typed into the SearchView, kept so that a recreated options menu can restore the
     * query and its expanded state.
     */
    private var searchQuery: String? = null
    private lateinit var viewModel: WatchNowCinemaPickerViewModel
    /**
     * Holds every subscription made in onCreateView and is disposed in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment has no dialog, the chain yields null and no animation is set.
        dialog?.window?.attributes?.windowAnimations = R.style.SlideFromBottomDialogAnimation
        // Turns on the onCreateOptionsMenu and onPrepareOptionsMenu callbacks, which put the
        // search menu on the toolbar installed as support action bar.
        setHasOptionsMenu(true)
    }

    /**
     * Adapter click callback: it passes the wrapped cinema to the view model, and the fragment
     * keeps no selection of its own.
     */
    override fun onCinemaClicked(item: WatchNowCinemaPickerCinemaItem) {
        viewModel.onCinemaClicked(item.cinema)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment through the shared factory; any failure is
        // logged and rethrown as a RuntimeException naming the class, so fragment creation fails.
        viewModel = try {
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory)
                .get(WatchNowCinemaPickerViewModel::class.java as Class<ViewModel>) as WatchNowCinemaPickerViewModel
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException(
                "Can not instantiate view model: ${WatchNowCinemaPickerViewModel::class.java.canonicalName}"
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain anonymous Dialog using this fragment's theme.
        return object : Dialog(requireActivity(), theme) {}
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cinema_picker_single_select, menu)
        val item = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        searchView.queryHint = getString(R.string.hint_search_cinemas)

        // Copied to a local so that the emptiness check and setQuery see the same value of the
        // mutable property.
        val currentSearchQuery = searchQuery
        if (!currentSearchQuery.isNullOrEmpty()) {
            // Restores the text without submitting it; setting isIconified to false expands the
            // view so the text is visible.
            searchView.setQuery(currentSearchQuery, false)
            searchView.isIconified = false
        }

        // Lets the expanded search field take the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke sends the text to the view model and remembers it; returning true
            // marks the change as handled.
            override fun onQueryTextChange(newText: String): Boolean {
                val model = viewModel
                model.setSearchQuery(newText)
                searchQuery = newText
                return true
            }

            // Submitting does nothing extra, since filtering already happens on every change.
            override fun onQueryTextSubmit(query: String) = false
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogCinemaPickerBinding.inflate(inflater, container, false)
        // The adapter gets this fragment as its listener, so row clicks come back to
        // onCinemaClicked.
        val adapter = WatchNowCinemaPickerAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(WatchNowCinemaPickerMarginItemDecoration())

        // The cast throws if the host is not an AppCompatActivity; the toolbar becomes the action
        // bar so the options menu shows on it.
        val activity = this.activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        binding.viewCtrl = this

        // The navigation icon closes the dialog.
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // Each emission rebuilds the whole list. For example, groups of 3 and 2 cinemas give 1
        // list header, 2 group headers and 5 cinema rows, 8 in all, while an empty list gives no
        // rows.
        disposables.add(
            viewModel.siteGroupsView.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { Timber.d(it) },
                onNext = { siteGroups ->
                    emptySearchResults.set(siteGroups.isEmpty())

                    val items = mutableListOf<WatchNowCinemaPickerListItem>()
                    if (siteGroups.isNotEmpty()) {
                        items += WatchNowCinemaPickerListHeaderItem(
                            getString(R.string.filter_select_cinemas_only_one)
                        )

                        siteGroups.forEach {
                            items += WatchNowCinemaPickerSiteGroupHeaderItem(it.name)
                            it.cinemas.forEach({ cinema ->
                                items += WatchNowCinemaPickerCinemaItem(cinema)
                            })
                        }
                    }

                    adapter.setItems(items)
                }
            )
        )

        // Copies the view model's loading state into the observable field the layout reads.
        disposables.add(
            viewModel.isLoading.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {},
                onNext = { loading.set(it) }
            )
        )

        // Null errors are dropped; each message shows a snackbar that stays until dismissed, and
        // its retry action calls initialize again.
        disposables.add(
            viewModel.error.filter { it != null }.map { it!! }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { Timber.d(it) },
                onNext = {
                    Snackbar.make(binding.root, it, BaseTransientBottomBar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.general_retry)) { viewModel.initialize() }
                        .show()
                }
            )
        )

        // Any dismiss event from the view model closes the dialog.
        disposables.add(
            viewModel.dismissEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {},
                onNext = { dismiss() }
            )
        )

        // The window resizes for the keyboard, which starts hidden.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Push the toolbar below the status bar
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            if (binding.toolbar.layoutParams is ConstraintLayout.LayoutParams) {
                // Applies only inside a ConstraintLayout; the top margin becomes the top system
                // inset.
                val toolbarLayoutParams = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
                toolbarLayoutParams.topMargin = insets.systemWindowInsetTop
            }
            // The insets are returned as received, not consumed.
            insets
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the main_menu_more item when the menu holds it; the safe call covers its absence.
        menu.findItem(R.id.main_menu_more)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // A transparent background and match-parent size make the dialog cover the screen with the
        // layout's own background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // Runs on every start, so the data reloads each time the dialog becomes visible.
        viewModel.initialize()
    }
}
