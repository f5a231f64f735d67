/*
 * A FilmListNavigation case carrying one Film for navigation subscribers.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import nz.co.garlerex.android.movie.abc.models.Film

data class FilmListMovieSessionDestination(val film: Film) : FilmListNavigation()
