package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

/**
 * The list of films coming soon.
 */
interface ComingSoonFilmsViewModel : FilmListViewModel
