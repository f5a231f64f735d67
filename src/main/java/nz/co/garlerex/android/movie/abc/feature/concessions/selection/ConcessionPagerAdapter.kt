/*
 * Supplies ViewPager pages for concession and deal tabs from a list of TabItemBase entries given
 * to setItems, which must run before pages are built because the build methods index into
 * tabItems. instantiateItem inflates one layout per page. By the tab item's type, it fills either
 * the concessions grid or the deals tab, which has an optional for-you strip and a deal list.
 * Visibility flags on the binding are set so only the relevant lists show. The deal list's scroll
 * state flows through savedDealListState: setItems supplies a previous state, buildDealsTab
 * restores it after building the list, and getDealListState captures the current one.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.decorators.sections.OffsetItemDecoration
import nz.co.garlerex.android.movie.abc.databinding.ConcessionItemlistMainBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItem
import nz.co.garlerex.android.movie.abc.feature.concessions.TabItemBase
import nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListAdapter
import nz.co.garlerex.android.movie.abc.feature.deals.selection.DealTabItem
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItemViewModel
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionsAdapter
import timber.log.Timber

class ConcessionPagerAdapter(
    private val activity: Activity,
    private val concessionPagerFragment: ConcessionPagerFragment
) : PagerAdapter() {

    private val tabItems: ArrayList<TabItemBase<*>> = arrayListOf()
    private val layoutInflater: LayoutInflater = activity.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater

    /**
     * Holds the adapters of built pages, keyed by page position; rebuilding a page replaces its
     * entry.
     */
    private val adapterMap = SparseArray<RecyclerView.Adapter<*>>()
    private var savedDealListState: Parcelable? = null
    /**
     * Set only by buildDealsView, so it holds the layout manager of the most recently built deals
     * page.
     */
    private lateinit var dealLayoutManager: LinearLayoutManager
    /**
     * Holds the for-you adapter of the most recently built strip; updatePage pushes new items into
     * it.
     */
    private var forYouConcessionsAdapter: ForYouConcessionsAdapter? = null

    var currentPageIndex = 0

    init {
        Injection.getInjector().injectMembers(this)
    }

    /**
     * Needs a deals page with items to have been built first, since dealLayoutManager is lateinit
     * and reading it before then throws. The !! expects onSaveInstanceState to return a non-null
     * state.
     */
    fun getDealListState(): Parcelable {
        savedDealListState = dealLayoutManager.onSaveInstanceState()
        return savedDealListState!!
    }

    private fun buildConcessionTab(position: Int, itemlistMainBinding: ConcessionItemlistMainBinding) {
        val concessionsRecyclerView = itemlistMainBinding.concessions
        buildConcessionsView(concessionsRecyclerView, position)
        // concession tab, show concessions and hide deals/foryoudeals tab
        itemlistMainBinding.showForYouConcessions = View.GONE
        itemlistMainBinding.showDeals = View.GONE
        itemlistMainBinding.showConcessions = View.VISIBLE
    }

    private fun buildConcessionsView(view: RecyclerView, position: Int) {
        // The grid's span count comes from the layout's GridLayoutManager and is passed on to the
        // grid adapter.
        val layoutManager = view.layoutManager as GridLayoutManager
        val margin = view.resources.getDimensionPixelSize(R.dimen.default_space_x1_5)
        view.addItemDecoration(OffsetItemDecoration(margin, margin))
        val concessionGridAdapter = ConcessionGridAdapter(
            activity,
            concessionPagerFragment,
            layoutManager.spanCount,
            null
        )
        // The cast depends on the caller having checked the tab type, as instantiateItem does.
        val concessionTabItem = tabItems[position] as ConcessionTabItem
        concessionGridAdapter.setData(concessionTabItem.items)
        adapterMap.put(position, concessionGridAdapter)
        view.adapter = concessionGridAdapter
    }

    private fun buildDealsTab(position: Int, itemlistMainBinding: ConcessionItemlistMainBinding) {
        val dealTabItem = tabItems[position] as DealTabItem

        // With no for-you items, the strip is hidden and forYouConcessionsAdapter keeps whatever
        // an earlier page stored.
        if (dealTabItem.forYouConcessionItems.isNotEmpty()) {
            val forYouItemList = dealTabItem.forYouConcessionItems.map {
                ForYouConcessionItemViewModel(it)
            }

            val recyclerView = itemlistMainBinding.foryouconcession
            buildForYouConcessionsView(recyclerView, forYouItemList)
            itemlistMainBinding.showForYouConcessions = View.VISIBLE
        } else {
            Timber.d( "ForYouConcessions disabled - no history available")
            itemlistMainBinding.showForYouConcessions = View.GONE
        }

        if (dealTabItem.items.isNotEmpty()) {
            val recyclerView = itemlistMainBinding.deals
            buildDealsView(recyclerView, position)
            itemlistMainBinding.showDeals = View.VISIBLE
        } else {
            itemlistMainBinding.showDeals = View.GONE
        }
        itemlistMainBinding.showConcessions = View.GONE

        // Restore runs after buildDealsView so it targets the current layout manager; it is
        // skipped when there are no deals.
        if (dealTabItem.items.isNotEmpty()) {
            savedDealListState?.let {
                dealLayoutManager.onRestoreInstanceState(it)
            }
        }
    }

    private fun buildDealsView(view: RecyclerView, position: Int) {

        // Overwrites the shared layout manager, so both capture and restore act on the latest
        // deals page.
        dealLayoutManager = view.layoutManager as LinearLayoutManager

        // The first card gets default_space on top, the last card gets default_space_x2 below, and
        // every other card gets default_space_x0_75 below.
        view.addItemDecoration(DealCardMarginDecoration(
            view.resources.getDimensionPixelSize(R.dimen.default_space_x0_75),
            view.resources.getDimensionPixelSize(R.dimen.default_space),
            view.resources.getDimensionPixelSize(R.dimen.default_space_x2)
        ))

        val dealListAdapter = DealListAdapter(concessionPagerFragment)
        val dealTabItem = tabItems[position] as DealTabItem
        dealListAdapter.setItems(dealTabItem.items)
        adapterMap.put(position, dealListAdapter)
        view.adapter = dealListAdapter
    }

    private fun buildForYouConcessionsView(
        view: RecyclerView,
        dataItem: List<ForYouConcessionItemViewModel>
    ) {
        val adapter = ForYouConcessionsAdapter(dataItem)
        val margin = view.resources.getDimensionPixelSize(R.dimen.default_space_x0_75)
        val defaultMargin = view.resources.getDimensionPixelSize(R.dimen.default_space)

        val layoutManager = view.layoutManager as LinearLayoutManager
        // Forces horizontal scrolling whatever orientation the layout declares.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        view.addItemDecoration(GridCardMarginDeocoration(margin, defaultMargin))

        adapter.notifyDataSetChanged()
        view.adapter = adapter
        // Kept so updatePage can swap in new for-you items without rebuilding the page.
        forYouConcessionsAdapter = adapter
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are the root views returned by instantiateItem, so the key object is the view
        // itself.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return tabItems.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabItems[position].title
    }

    /**
     * Each call inflates a new binding. Any tab item that is not a ConcessionTabItem is treated as
     * a deal tab and cast to DealTabItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemlistMainBinding = ConcessionItemlistMainBinding.inflate(layoutInflater)
        if (tabItems[position] is ConcessionTabItem) {
            buildConcessionTab(position, itemlistMainBinding)
        } else {
            buildDealsTab(position, itemlistMainBinding)
        }
        container.addView(itemlistMainBinding.root)

        return itemlistMainBinding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison matches the root view that instantiateItem returned as the page key.
        return view === `object`
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. The given state is used the next time a deals page with items is built.
     */
    fun setItems(tabItems: ArrayList<TabItemBase<*>>, lastDealListState: Parcelable?) {
        this.tabItems.clear()
        this.tabItems.addAll(tabItems)
        this.savedDealListState = lastDealListState
    }

    /**
     * Always records the index. Only when that page is a deal tab with for-you items does it push
     * fresh view models into the stored for-you adapter. An index out of range, or a page of
     * another type, changes nothing else.
     */
    fun updatePage(position: Int) {
        currentPageIndex = position
        val dealTabItem = tabItems.getOrNull(position) as? DealTabItem
        dealTabItem?.let {
            if (it.forYouConcessionItems.isNotEmpty()) {
                val forYouItemList = it.forYouConcessionItems.map { item ->
                    ForYouConcessionItemViewModel(item) }
                forYouConcessionsAdapter?.setItems(forYouItemList)
            }
        }
    }
}
