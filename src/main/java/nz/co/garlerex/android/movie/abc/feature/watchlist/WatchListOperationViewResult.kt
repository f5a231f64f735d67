/*
 * Lists the four outcomes of adding or removing a watchlist entry, each as a singleton. Each
 * outcome maps to a string resource for user feedback.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.utils.exhaustive

sealed class WatchListOperationViewResult {
    object WatchListAddSuccess : WatchListOperationViewResult()
    object WatchListRemoveSuccess : WatchListOperationViewResult()
    object WatchListAddFail : WatchListOperationViewResult()
    object WatchListRemoveFail : WatchListOperationViewResult()

    /**
     * Checks which singleton this is and returns that outcome's message resource.
     */
    val resId: Int
        get() = when (this) {
            WatchListAddSuccess -> R.string.watchlist_add_success_text
            WatchListRemoveSuccess -> R.string.watchlist_remove_success_text
            WatchListAddFail -> R.string.watchlist_add_failed_text
            WatchListRemoveFail -> R.string.watchlist_remove_failed_text
        }.exhaustive

}
