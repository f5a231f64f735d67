package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

/**
 * Opens the cinema picker.
 */
class FilmListCinemaFilterDestination : FilmListNavigation()
