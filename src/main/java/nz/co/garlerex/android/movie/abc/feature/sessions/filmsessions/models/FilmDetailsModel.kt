/*
 * Holds a film's header and details either as data, which also serves as a title header, or as an
 * empty state.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models

import nz.co.garlerex.android.movie.abc.feature.filmdetails.filmratings.FilmDetailsRatingsModel
import nz.co.garlerex.android.movie.abc.feature.header.TitleHeaderModel
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

sealed class FilmDetailsModel {

    /**
     * Unlike the cinema case, the censor rating fields come from the caller, the subtitle defaults
     * to blank, and the bookmark state may be null.
     */
    data class Data(
        val filmId: String,
        val people: String,
        val openingDate: String,
        val summary: String,
        val filmDetails: String,
        val isBookmarked: Boolean?,
        val rating: FilmDetailsRatingsModel,
        override val title: String,
        override val subtitle: String = "",
        override val censorRating: String,
        override val censorRatingCdnUrl: CdnUrl?
    ) : FilmDetailsModel(), TitleHeaderModel

    object Empty : FilmDetailsModel()
}
