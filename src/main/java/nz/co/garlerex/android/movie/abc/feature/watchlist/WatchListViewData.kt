/*
 * Holds the display fields for one watchlist row: text, image urls with a fallback, the censor
 * rating with its CDN url, the bookmark flag and an extra info kind.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl
import org.joda.time.DateTime

data class WatchListViewData(
    val filmId: String,
    val title: String,
    val filmDetails: String,
    val imageUrl: String,
    val fallbackImageUrl: String,
    val censorRating: String,
    val censorRatingCdnUrl: CdnUrl,
    val extraInfoType: ExtraInfoType,
    val isBookmarked: Boolean
) {
    /**
     * Closed set of extra info kinds, and only ReleaseDate carries data.
     */
    sealed class ExtraInfoType {
        data class ReleaseDate(val date: DateTime) : ExtraInfoType()
        object BookNow : ExtraInfoType()
        object PrebookAvailable : ExtraInfoType()
        object NotAvailable : ExtraInfoType()
    }
}
