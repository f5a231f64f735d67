/*
 * Declares what the concession pager screen observes, namely tab items, a loading flag and errors
 * as RxJava Observables, and the calls that load deals and concessions or restore earlier
 * selections.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.concessions.TabItemBase
import io.reactivex.Observable

interface ConcessionPagerViewModel {
    val tabItems: Observable<ArrayList<TabItemBase<*>>>

    val loading: Observable<Boolean>

    val errorEvent: Observable<Throwable>

    fun revertToPreviousSelections(selections: SelectedConcessions)

    fun loadDealsAndConcessions()

    fun loadDeals()
}
