/*
 * Holds a cinema's header details either as data, which also serves as a title header, or as an
 * empty state.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models

import nz.co.garlerex.android.movie.abc.feature.header.TitleHeaderModel
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

sealed class CinemaDetailsModel {

    data class Data(
        val cinemaId: String,
        val message: String,
        val callVisible: Boolean,
        val messageVisible: Boolean,
        override val title: String
    ) : CinemaDetailsModel(), TitleHeaderModel {

        /**
         * The header's censor rating and subtitle are fixed as absent or blank for every cinema.
         */
        override val censorRatingCdnUrl: CdnUrl? = null

        override val subtitle: String = ""

        override val censorRating: String = ""
    }

    object Empty : CinemaDetailsModel()
}
