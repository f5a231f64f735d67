/*
 * Pairs a list of films with a list of sessions; either list may be null.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session

data class NowShowingFilmData(
        val films: List<Film>?,
        val sessions: List<Session>?
)
