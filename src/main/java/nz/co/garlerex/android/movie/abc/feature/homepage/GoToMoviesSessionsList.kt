/*
 * Navigation event that carries the filmId whose sessions list should open.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

class GoToMoviesSessionsList(val filmId: String) : HomePageNavigation()
