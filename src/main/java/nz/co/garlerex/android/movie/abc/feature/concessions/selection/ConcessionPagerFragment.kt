/*
 * Shows concession items and deals as tabs in a ViewPager and sends taps on items, deals and
 * selection badges to a popup activity for adding or editing. onCreate restores saved pager and
 * deal-list state, gets the view model and starts loading. onViewCreated registers on the event
 * bus, builds the adapter and subscribes to the view model's tab, error and loading streams.
 * onResume attaches the page-change and search listeners and opens the popup gate, and onPause
 * detaches the listeners. Loading, retry and empty layouts take turns in one empty container,
 * which hides the tabs and pager while it is shown.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackConcessionTabSwitch
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionGridBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.eventbus.events.SearchTextChangedEvent
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionPopupActivity
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionPopupDidFinishEvent
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.TabItemBase
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ISearchHistorySuggestionService
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeDialog
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeViewData
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.feature.deals.selection.DealSelectionListener
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.search.HistoricalSearchModel
import nz.co.garlerex.android.movie.abc.search.IHistoricalSearchService
import nz.co.garlerex.android.movie.abc.search.ISearchCallbacks
import nz.co.garlerex.android.movie.abc.search.ISearchManager
import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem
import nz.co.garlerex.android.movie.abc.ui.activities.IToolbarManager
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaFragment
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.ThemeUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import com.squareup.otto.Subscribe
import io.reactivex.rxkotlin.subscribeBy
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity

class ConcessionPagerFragment : VistaFragment(), ViewPager.OnPageChangeListener, ISearchCallbacks, DealSelectionListener,
        ConcessionGridItemCallback, View.OnClickListener {
    /**
     * Gate on starting popups: false until onResume, and cleared by each tap handler before it
     * starts a popup or dialog, so several fast taps start at most one. It is set true again on
     * the next onResume or when the loyalty alert closes.
     */
    private var allowConcessionDialogOpens: Boolean = false
    /**
     * Read in onCreate and applied to the adapter by restorePagerAdapterState once onViewCreated
     * has built the adapter.
     */
    private var pagerAdapterState: Parcelable? = null
    /**
     * Captured on each deal click, handed to the adapter with every new tab list in showTabs, and
     * written out in onSaveInstanceState so the deal list keeps its state across recreation.
     */
    private var dealListState: Parcelable? = null

    /**
     * Must be set through setConcessionSearchScreens before a search is submitted or a search item
     * is clicked; otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var concessionSearchScreens: IConcessionSearchScreens
    /**
     * Created in onCreate and disposed in onDestroy; holds the view model stream subscriptions and
     * the loyalty alert subscription.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Built in onViewCreated, so code that touches it before the view exists throws.
     */
    private lateinit var pagerAdapter: ConcessionPagerAdapter
    private lateinit var binding: FragmentConcessionGridBinding

    private val vistaApplication: VistaApplication =
        Injection.getInjector().getInstance(VistaApplication::class.java)

    private val concessionsService: ConcessionsService =
        Injection.getInjector().getInstance(ConcessionsService::class.java)

    /**
     * Assigned in onCreate, before any view callback reads it.
     */
    lateinit var viewModel: ConcessionPagerViewModel

    private val searchManager: ISearchManager =
        Injection.getInjector().getInstance(ISearchManager::class.java)
    private val bus: BusInterface =
        Injection.getInjector().getInstance(BusInterface::class.java)

    private val historicalSearchService: IHistoricalSearchService =
        Injection.getInjector().getInstance(IHistoricalSearchService::class.java)

    val analyticsService: IAnalyticsService =
        Injection.getInjector().getInstance(IAnalyticsService::class.java)

    private val concessionSearchHistorySuggestionService: ISearchHistorySuggestionService =
        Injection.getInjector().getInstance(ISearchHistorySuggestionService::class.java)

    private val dialogManager: DialogManager =
        Injection.getInjector().getInstance(DialogManager::class.java)

    private val snackbarPresenter: ISnackbarPresenter =
        Injection.getInjector().getInstance(ISnackbarPresenter::class.java)

    /**
     * When true, popup-finish events are ignored completely: no page refresh, no undo snackbar and
     * no deal reload.
     */
    var doNotUpdateDeals = false

    /**
     * Bus subscriber that is active only between onViewCreated and onDestroyView. It refreshes the
     * visible page, may offer an undo snackbar, and reloads deals only when page index 0 is shown.
     */
    @Subscribe
    fun on(event: ConcessionPopupDidFinishEvent) {

        if (doNotUpdateDeals) {
            return
        }

        updateCurrentPage()
        onConcessionPopupDidFinishEvent(event, view)
        if (binding.viewPager.currentItem == 0) {
            viewModel.loadDeals()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            pagerAdapterState = getParcelable(ADAPTER_STATE_KEY)
            dealListState = getBundle(DEAL_LIST_STATE_KEY)
        }

        // The class is cast to Class<ViewModel> so it fits the get call. Any failure is logged and
        // rethrown as a RuntimeException that names the class, because the fragment cannot run
        // without its view model.
        try {
            viewModel = ViewModelProviders.of(this, ViewModelUtils.cachedViewModelFactory)
                    .get(ConcessionPagerViewModel::class.java as Class<ViewModel>) as ConcessionPagerViewModel
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: " + ConcessionPagerViewModel::class.java.canonicalName)
        }
        compositeDisposable = CompositeDisposable()

        // Loading starts before the view exists; results reach the UI only through the streams
        // subscribed in onViewCreated.
        viewModel.loadDealsAndConcessions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_concession_grid, container, false)
    }

    override fun onDealClicked() {
        // Takes a snapshot of the deal list state, so the next setItems call or a recreation puts
        // the list back where the user left it.
        dealListState = pagerAdapter.getDealListState()
    }

    override fun onDealSelected(purchasableConcession: PurchasableConcession, deal: SimpleConcessionDeal) {
        // Goes through the same one-shot gate as the other tap handlers.
        if (allowConcessionDialogOpens) {
            allowConcessionDialogOpens = false
            ConcessionPopupActivity.startForAdding(purchasableConcession, deal, this, MainActivity.CONCESSION_ITEM_SELECTION_REQUEST_CODE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so bus events never reach the fragment
        // while it has no view or binding.
        bus.unregister(this)
    }

    override fun onEditTextClick() {
        showHistoricalAndSuggestionItems()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Records the tab switch first, then refreshes the newly selected page.
        trackConcessionTabSwitch()
        pagerAdapter.updatePage(position)
    }

    override fun onPause() {
        super.onPause()

        // Mirrors onResume: the page listener and search listeners are attached only while the
        // fragment is resumed.
        binding.viewPager.removeOnPageChangeListener(this)
        searchManager.removeAllListeners()
    }

    override fun onRestrictedConcessionItemSelected(title: String, availabilityByDays: List<SellingTimeViewData>) {
        SellingTimeDialog.show(childFragmentManager, title, availabilityByDays)
    }

    override fun onResume() {
        super.onResume()
        binding.viewPager.addOnPageChangeListener(this)
        this.searchManager.setListener(this)
        // Reopens the gate, for example after a popup activity returns here.
        allowConcessionDialogOpens = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // State can be saved before onViewCreated has run, in which case the adapter does not
        // exist yet and there is nothing to save.
        if (this::pagerAdapter.isInitialized) {
            outState.putParcelable(ADAPTER_STATE_KEY, pagerAdapter.saveState())
        }

        // Written only after a deal click has captured a state.
        dealListState?.run {
            outState.putParcelable(DEAL_LIST_STATE_KEY, this)
        }

    }

    override fun onSearchClosed() {
        searchManager.hideHistoricalAndSuggestionItems()
    }

    override fun onSearchItemClick(searchItem: SearchItem) {
        // Same steps as onUserSearchSubmitted: set the search text, record it as a concession
        // search in history, then switch to the results screen.
        val searchText = searchItem.text.toString()
        searchManager.setSearchText(searchText)

        val historicalSearchModel = HistoricalSearchModel.buildConcession(searchText)
        this.historicalSearchService.addHistoricalSearch(historicalSearchModel)
        concessionSearchScreens.showSearchResults()
    }

    override fun onSearchOpen() {
        showHistoricalAndSuggestionItems()
    }

    @Subscribe
    fun onSearchTextChangedEvent(searchTextChangedEvent: SearchTextChangedEvent) {
        showHistoricalAndSuggestionItems()
    }

    override fun onStart() {
        super.onStart()

        // The toolbar shadow is hidden while the fragment is started and shown again in onStop. If
        // the host does not implement IToolbarManager, neither call happens.
        if (context is IToolbarManager) {
            (context as IToolbarManager).hideShadow()
        }
    }

    override fun onStop() {
        super.onStop()

        if (context is IToolbarManager) {
            (context as IToolbarManager).showShadow()
        }
    }

    override fun onUserSearchSubmitted(userSearch: String) {
        searchManager.setSearchText(userSearch)

        val historicalSearchModel = HistoricalSearchModel.buildConcession(userSearch)
        this.historicalSearchService.addHistoricalSearch(historicalSearchModel)
        concessionSearchScreens.showSearchResults()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bus.register(this)

        // The !! throws if the inflated layout does not produce this data binding.
        binding = DataBindingUtil.bind<FragmentConcessionGridBinding>(view)!!

        // The !! throws if the fragment is not attached to an activity.
        pagerAdapter = ConcessionPagerAdapter(activity!!, this)

        setUpViewPagerAdapter()

        // The first positional argument of subscribeBy is the error handler, so errors on this
        // stream are dropped by the empty lambda.
        val tabsSubscription = viewModel.tabItems.subscribeBy({ },
                onNext = {
                    showTabs(it)
                })
        compositeDisposable.add(tabsSubscription)

        val errorSubscription = viewModel.errorEvent.subscribeBy({ },
                onNext = {
                    if (it is ConcessionPagerViewModelImpl.UserSessionIdChangedError) {
                        orderState.reset(false)
                        OrderTimeout.resetAndShowDialog(context, fragmentManager)
                    } else {
                        showRetryableEmptyMessage(it.message ?: "", this)
                    }
                })
        compositeDisposable.add(errorSubscription)

        val loadingSubscription = viewModel.loading.subscribe {
            // Only true shows the loading view. False does nothing, so the loading view stays
            // until showTabs or an error replaces it. A null value throws on the !!.
            if (it!!) {
                showLoadingView(R.string.rate_general_loading)
            }
        }
        compositeDisposable.add(loadingSubscription)
    }

    fun setConcessionSearchScreens(concessionSearchScreens: IConcessionSearchScreens) {
        this.concessionSearchScreens = concessionSearchScreens
    }

    private fun onConcessionPopupDidFinishEvent(event: ConcessionPopupDidFinishEvent, view: View?) {
        // The snackbar needs all three conditions: earlier selections to return to, an event that
        // asks for a snackbar, and a view that is still attached. Undo reverts to those selections
        // and refreshes the visible page.
        if (event.previous != null && event.isShowSnackbar && view != null) {
            val listener = View.OnClickListener {
                viewModel.revertToPreviousSelections(event.previous)
                updateCurrentPage()
            }

            val updateText = getString(R.string.concession_order_updated)

            snackbarPresenter.showSnackbar(ViewUtils.getActivityFromView(view), updateText, R.string.undo, listener)
        }
    }

    private fun restorePagerAdapterState() {
        pagerAdapterState?.run {
            // Uses the adapter's own class loader to read back the Parcelable state.
            pagerAdapter.restoreState(this, ConcessionPagerAdapter::class.java.classLoader)
        }
    }

    private fun setEmptyText(@StringRes stringId: Int) {
        val emptyView = showEmptyView(R.layout.list_empty_generic)
        if (emptyView != null) {
            val emptyViewTextView = emptyView as TextView
            emptyViewTextView.setText(stringId)
        }
    }

    fun setEmptyPickUpText() {
        setEmptyText(R.string.list_concessions_empty_no_pickup_concessions_text)
    }

    private fun setUpViewPagerAdapter() {
        // This only restores saved state; showTabs attaches the adapter when the tabs arrive.
        restorePagerAdapterState()
        // on updating and adding adapter, deal state is set.
    }

    private fun showEmptyContainer(show: Boolean) {
        binding.emptyViewContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showEmptyView(@LayoutRes layoutResourceId: Int): View? {

        // Returns null when the fragment has no context. In that case the screen is left
        // unchanged, and every caller checks for null.
        val layoutInflater = LayoutInflater.from(context ?: return null)
        val emptyView = layoutInflater.inflate(layoutResourceId, binding.emptyViewContainer, false)

        // Clears the container first so only one placeholder is shown at a time; the new view is
        // added at index 0 with wrap-content width and match-parent height.
        binding.emptyViewContainer.removeAllViews()
        val viewParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.emptyViewContainer.addView(emptyView, 0, viewParams)

        // Any placeholder hides both the tab strip and the pager.
        showTabLayout(false)
        showViewPager(false)
        showEmptyContainer(true)

        return emptyView
    }

    private fun showHistoricalAndSuggestionItems() {
        searchManager.showHistoricalAndSuggestionItems(concessionSearchHistorySuggestionService, historicalSearchService)
    }

    private fun showLoadingView(@StringRes id: Int) {
        val loadingEmptyView = showEmptyView(R.layout.list_empty_loading_generic)

        if (loadingEmptyView != null) {
            val loadingTitle = loadingEmptyView.findViewById<TextView>(R.id.list_empty_loading_generic_text)
            loadingTitle?.setText(id)
        }
    }

    private fun showRetryableEmptyMessage(message: String, clickListener: View.OnClickListener?) {
        // Returns without doing anything if no placeholder could be inflated.
        val retryView = showEmptyView(R.layout.list_empty_retry) ?: return

        val loadingTitle = retryView.findViewById<TextView>(R.id.list_empty_retry_text)
        loadingTitle?.text = message

        val retryButton = retryView.findViewById<Button>(R.id.list_empty_retry_button)
        // With a null listener the Retry button is hidden. Here it always gets this fragment,
        // whose onClick reloads deals and concessions.
        if (clickListener == null) {
            retryButton?.visibility = View.GONE
        } else {
            retryButton?.visibility = View.VISIBLE
            retryButton?.setOnClickListener(clickListener)
        }
    }

    fun setEmptyText() {
        setEmptyText(R.string.list_concessions_empty_no_concessions_text)
    }

    private fun showTabLayout(show: Boolean) {
        binding.tabLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showTabs(items: ArrayList<TabItemBase<*>>) {
        // Order matters: the adapter gets the items and the saved deal state before it is attached
        // to the pager. The pager then jumps to the adapter's current page without animating.
        pagerAdapter.setItems(items, dealListState)
        pagerAdapter.notifyDataSetChanged()
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(pagerAdapter.currentPageIndex, false)

        // The divider color is drawn in the margin between pages.
        val dividerColor = ThemeUtils.resolveDividerColor(context!!)
        binding.viewPager.setPageMarginDrawable(ColorDrawable(dividerColor))
        binding.viewPager.pageMargin = resources
                .getDimensionPixelSize(R.dimen.default_space_x0_125)

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val numTabs = binding.tabLayout.tabCount
        // Up to 3 tabs share the width equally; for example, 4 tabs become a scrollable strip.
        if (numTabs <= 3) {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        // 0 tabs shows the no-concessions text, which also hides the tabs and pager. 1 tab shows
        // the pager without a tab strip, since a single tab needs no switching. 2 or more tabs
        // show both the strip and the pager.
        when (numTabs) {
            0 -> setEmptyText()
            1 -> {
                showTabLayout(false)
                showViewPager(true)
                showEmptyContainer(false)
            }
            else -> {
                showTabLayout(true)
                showViewPager(true)
                showEmptyContainer(false)
            }
        }

    }

    private fun showViewPager(show: Boolean) {
        binding.viewPager.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View?) {
        // Click target of the Retry button in the error screen.
        viewModel.loadDealsAndConcessions()
    }

    fun updateCurrentPage() {
        // Rebuilds the visible page from current data, then notifies the pager so the change is
        // drawn.
        pagerAdapter.updatePage(binding.viewPager.currentItem)
        pagerAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Bundle keys; the values must stay the same for saved state to be read back.
         */
        private val ADAPTER_STATE_KEY = "AdapterStatekey"
        private const val DEAL_LIST_STATE_KEY = "deal_list_stat_key"
    }

    override fun onConcessionItemSelected(concession: PurchasableConcession, isSubscriptionEnhanced: Boolean) {

        if (allowConcessionDialogOpens) {
            allowConcessionDialogOpens = false

            // A loyalty-only item chosen without an enhanced subscription shows an alert instead
            // of the popup. The gate reopens when the alert completes or fails, and the return
            // skips the popup.
            if (concession.isRestrictToLoyalty && !isSubscriptionEnhanced) {
                compositeDisposable.add(dialogManager.showAlertDialog(0, R.string.concession_loyalty_restricted_item_message, R.string.general_ok, 0).subscribe(
                        {
                            allowConcessionDialogOpens = true
                        },
                        {
                            allowConcessionDialogOpens = true
                        }))

                return
            }

            ConcessionPopupActivity.startForAdding(concession, this, MainActivity.CONCESSION_ITEM_SELECTION_REQUEST_CODE)
        }
    }

    override fun onConcessionTextViewBadgeSelected(selection: Selection) {
        // A badge tap opens the popup to edit the existing selection instead of adding a new one,
        // through the same gate.
        if (allowConcessionDialogOpens) {
            allowConcessionDialogOpens = false
            ConcessionPopupActivity.startForEditing(selection, true, this, MainActivity.CONCESSION_ITEM_SELECTION_REQUEST_CODE)
        }
    }
}
