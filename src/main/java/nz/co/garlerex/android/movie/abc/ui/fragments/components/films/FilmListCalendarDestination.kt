package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

/**
 * Opens the date picker of the film list.
 */
class FilmListCalendarDestination : FilmListNavigation()
