/*
 * Fills one watchlist row. It sets the data-binding variable and sends bookmark taps and row taps
 * to the listener with the row's filmId. It then uses the item's extra info type to pick which of
 * two labels to show. A release date shows the release label, book-now and prebook show the
 * promote label with a fixed text, and NotAvailable hides both.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListItemFilmWatchlistBinding
import nz.co.garlerex.android.movie.abc.utils.exhaustive

class WatchListHolder(
        val binding: ListItemFilmWatchlistBinding,
        val listener: WatchListListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewData: WatchListViewData) {
        binding.viewData = viewData
        // The listeners are set again on every bind, so a recycled holder reports the filmId of
        // the item it now shows.
        binding.watchlistButton.setOnClickListener {
            // The button's checked state is read at click time and passed on with the film id.
            listener.onBookmarkClicked(binding.watchlistButton.isChecked, viewData.filmId)
        }
        binding.root.setOnClickListener {
            listener.onFilmClicked(viewData.filmId)
        }
        when (val extraInfoType = viewData.extraInfoType) {
            is WatchListViewData.ExtraInfoType.NotAvailable -> {
                with(binding) {
                    // Both labels are hidden so that text from an earlier item bound to this
                    // recycled row does not stay visible.
                    watchListPromoteInfo.isVisible = false
                    watchListReleaseInfo.isVisible = false
                }
            }
            is WatchListViewData.ExtraInfoType.ReleaseDate -> {
                // show release date text
                with(binding) {
                    watchListPromoteInfo.isVisible = false
                    watchListReleaseInfo.isVisible = true
                    // The date is formatted as day and full month name in the default locale; for
                    // example, the fifth of March gives "5 March" in an English locale, which is
                    // put into the release date string resource.
                    watchListReleaseInfo.text = root
                            .resources
                            .getString(R.string.watch_list_release_date_text, SimpleDateFormat("d MMMM", Locale.getDefault())
                                    .format(extraInfoType.date.toLocalDateTime().toDate()))
                }

            }
            is WatchListViewData.ExtraInfoType.BookNow -> {
                with(binding) {
                    // BookNow and PrebookAvailable both use the promote label and differ only in
                    // the string they set.
                    watchListPromoteInfo.isVisible = true
                    watchListReleaseInfo.isVisible = false
                    watchListPromoteInfo.text = root
                            .resources
                            .getString(R.string.watch_list_book_now_text)
                }

            }
            is WatchListViewData.ExtraInfoType.PrebookAvailable -> {
                with(binding) {
                    watchListPromoteInfo.isVisible = true
                    watchListReleaseInfo.isVisible = false
                    watchListPromoteInfo.text = root
                            .resources
                            .getString(R.string.watch_list_pre_book_available_text)
                }

            }
        }.exhaustive
        // Applies the pending binding at once, so the row shows the new item's data before it is
        // drawn.
        binding.executePendingBindings()
    }
}
