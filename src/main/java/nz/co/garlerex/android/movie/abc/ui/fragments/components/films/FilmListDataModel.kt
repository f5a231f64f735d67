/*
 * Holds the display values of one film list entry; only the id, title and image URL are non-null,
 * so consumers must handle every other field being absent.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl
import org.joda.time.DateTime

data class FilmListDataModel(
        val filmId: String,
        val title: String,
        val imageUrl: String,
        val runtime: String?,
        val genre: String?,
        val rating: String?,
        val maxRating: String?,
        val censorRating: String?,
        val censorRatingUrl: CdnUrl?,
        val ticketsAvailable: Boolean?,
        val openingDate: DateTime?,
        val isBookmarked: Boolean?
)
