/*
 * Hosts a searchable, multi-select cinema list backed by an injected ICinemaPickerViewModel. It
 * wires a RecyclerView with sticky section headers, a toolbar with up navigation, and an options
 * menu holding a search view and a clear action. The adapter is created in onCreate and attached
 * in onViewCreated, and the search query survives recreation through the saved state bundle.
 * onStart subscribes to anyCinemasSelected and starts the view model, and onStop stops it.
 * Selection changes toggle the clear action by invalidating the options menu.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.CinemaPickerListAdapter
import nz.co.garlerex.android.movie.abc.adapters.decorators.sections.StickySectionsDecoration
import nz.co.garlerex.android.movie.abc.databinding.FragmentCinemaPickerBinding
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.ICinemaPickerViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.SubscriberFragment
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils

@Suppress("TooManyFunctions")
class CinemaPickerFragment : SubscriberFragment() {
    /**
     * Looked up or injected on first use, so the binding, the menu and the lifecycle callbacks
     * share one instance.
     */
    private val viewModel by lazy {
        ViewModelUtils.findOrInjectViewModel(
            this,
            ICinemaPickerViewModel::class.java
        )
    }

    /**
     * Last text typed in the search view; saved in onSaveInstanceState and restored in
     * onViewCreated.
     */
    private var searchQuery: String? = null
    /**
     * Read by onPrepareOptionsMenu and updated from the view model's anyCinemasSelected.
     */
    private var clearOptionVisible: Boolean = false
    private var adapter: CinemaPickerListAdapter? = null

    private lateinit var binding: FragmentCinemaPickerBinding
    private var searchView: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CinemaPickerListAdapter()
        // Needed so the menu callbacks are called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cinema_picker_multi_select, menu)

        // The search item's action view must be a SearchView, or the cast throws.
        searchView = menu.findItem(R.id.action_search).actionView as SearchView
        wireSearchView()

        val actionClear = menu.findItem(R.id.action_clear).actionView
        // If the clear item has no action view, the clear action gets no click handler.
        actionClear?.setOnClickListener { viewModel.clearSelection() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCinemaPickerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button goes back through the activity; other items fall through to
        // the default handling.
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val clearItem = menu.findItem(R.id.action_clear)
        // Runs each time the menu is invalidated, which is how changeVisibilityForClear takes
        // effect.
        clearItem.isVisible = clearOptionVisible
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SEARCH_QUERY, searchQuery)
    }

    override fun onStart() {
        super.onStart()
        subscribeTo(viewModel.anyCinemasSelected, anyCinemasSelectedCallback)
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = getContext()!!
        // mutate() gives this drawable its own state, so the alpha change does not affect other
        // uses of the same resource.
        val dividerDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bottom_shadow)?.mutate()
        dividerDrawable?.alpha = 123
        val rvDecoration = StickySectionsDecoration.Builder(adapter)
            .setStickySectionShadowDrawable(dividerDrawable)
            .build()

        val rv = binding.recyclerView
        rv.layoutManager = LinearLayoutManager(getContext())
        // Tells the RecyclerView that adapter changes do not change its own size.
        rv.setHasFixedSize(true)
        rv.addItemDecoration(rvDecoration)
        rv.adapter = adapter

        // Restores the query saved by onSaveInstanceState; wireSearchView puts it back into the
        // search view when it is not empty.
        savedInstanceState?.let { bundle ->
            searchQuery = bundle.getString(STATE_SEARCH_QUERY)
        }

        wireToolbar()
    }

    private fun wireSearchView() {
        searchView!!.queryHint = getString(R.string.hint_search_cinemas)
        // Refills the search view without submitting and expands it only when a query was
        // restored.
        if (!TextUtils.isEmpty(searchQuery)) {
            searchView!!.setQuery(searchQuery, false)
            searchView!!.isIconified = false
        }
        // Lets the search view take the full toolbar width.
        searchView!!.maxWidth = Int.MAX_VALUE
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the search view's default handling; filtering
            // happens on every text change instead.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.updateSearchQuery(newText)
                searchQuery = newText
                return true
            }
        })
    }

    private fun wireToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                actionBar.setDisplayShowTitleEnabled(true)
            }
        }
    }

    fun changeVisibilityForClear(clearOptionVisible: Boolean) {
        this.clearOptionVisible = clearOptionVisible
        // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which applies
        // the new flag.
        activity?.invalidateOptionsMenu()
    }

    companion object {
        private const val STATE_SEARCH_QUERY = "state-search-query"
        private const val TAG_VIEW_MODEL = "CINEMA_PICKER_VIEW_MODEL"
    }

    /**
     * Initialized with the instance, before onStart subscribes it, even though it is declared
     * after the companion.
     */
    private val anyCinemasSelectedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            changeVisibilityForClear(viewModel.anyCinemasSelected.get())
        }
    }
}
