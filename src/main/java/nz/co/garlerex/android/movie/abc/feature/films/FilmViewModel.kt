/*
 * Pure projection of a FilmListDataModel for data binding: every getter recomputes from the item
 * on each read, and onClick only forwards the item to the listener.
 */
package nz.co.garlerex.android.movie.abc.feature.films

import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDataModel

/**
 * What one row of a film list shows: the film's image, title, details line, rating and whether
 * tickets can be bought.
 */
class FilmViewModel(
    private val item: FilmListDataModel,
    val isSelected: Boolean,
    val hasBookNowLabel: Boolean,
    private val clickListener: OnFilmItemClickedListener
) {
    val title: String get() = item.title
    val imageUrl: String get() = item.imageUrl
    val censorRatingUrl: CdnUrl? get() = item.censorRatingUrl

    /** Run time and genre, whichever the film has. */
    val details: String get() = listOfNotNull(item.runtime, item.genre).filter { it.isNotEmpty() }.joinToString(" | ")

    val rating: String? get() = item.rating
    /**
     * An empty rating string hides the rating just as a null one does.
     */
    val isRatingVisible: Boolean get() = !item.rating.isNullOrEmpty()
    /**
     * A maxRating of 10 yields "/10"; a null maxRating yields an empty string rather than null.
     */
    val ratingTotal: String get() = item.maxRating?.let { "/$it" } ?: ""

    /**
     * A null ticketsAvailable counts as false.
     */
    val isTicketAvailableVisible: Boolean get() = item.ticketsAvailable == true

    fun onClick() {
        clickListener.onItemClicked(item)
    }
}
