/*
 * Single-method callback through which FilmViewModel.onClick hands the tapped row's
 * FilmListDataModel to its owner.
 */
package nz.co.garlerex.android.movie.abc.feature.films

import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDataModel

/**
 * Told which film row of a film list was tapped.
 */
interface OnFilmItemClickedListener {
    fun onItemClicked(filmListItem: FilmListDataModel)
}
