/*
 * Holds the coming-soon film list, which may be null.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import nz.co.garlerex.android.movie.abc.models.Film

internal data class ComingSoonFilmData(
    val films: List<Film>?
)
