package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Asks for navigation to the cinema list.
 */
object GoToCinemasList : HomePageNavigation()
