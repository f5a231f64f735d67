/*
 * Its values are plain vals, not observable, so a view must read them after a setup call, and a
 * later setup does not notify it.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.models

import nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaRowModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowModel
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

/**
 * The heading over one film's or one cinema's sessions in a session list; setup fills it.
 */
interface SessionHeaderRowViewModel {
    val title: String
    val details: String
    val advancedSalesMessage: String
    val sessionGroup: SessionGroup
    val filmId: String
    val cinemaId: String
    val censorRating: String
    /**
     * Nullable, unlike censorRating, so a header may have no rating URL.
     */
    val censorRatingUrl: CdnUrl?
    val shareVisible: Boolean

    fun setup(cinemaRowModel: CinemaRowModel, filmId: String)

    fun setup(filmRowModel: FilmRowModel, filmDetails: String, cinemaId: String)

    fun onShareTap()
}
