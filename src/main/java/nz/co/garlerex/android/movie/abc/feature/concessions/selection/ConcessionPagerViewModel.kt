package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.concessions.TabItemBase
import io.reactivex.Observable as LoyaltyDataObservable

/**
 * Observable state for the concession pager: the tab list, a loading flag and error events.
 */
interface ConcessionPagerViewModel {
    val tabItems: LoyaltyDataObservable<ArrayList<TabItemBase<*>>>

    val loading: LoyaltyDataObservable<Boolean>

    val errorEvent: LoyaltyDataObservable<Throwable>

    /**
     * Restores the given earlier selections into the current order.
     */
    fun revertToPreviousSelections(selections: SelectedConcessions)

    fun loadDealsAndConcessions()

    fun loadDeals()
}
