/*
 * Carries a film's title, image and sessions for an image row.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models

import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

data class FilmRowImageViewModel(
    val filmTitle: String,
    val filmImageUrl: CdnUrl,
    val sessions: List<SessionModel>
)
