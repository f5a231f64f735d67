package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Asks for navigation to the film list.
 */
object GoToMoviesList : HomePageNavigation()
