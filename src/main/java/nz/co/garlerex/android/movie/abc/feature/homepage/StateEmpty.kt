package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * HomePageStatus when the home page has nothing to show.
 */
class StateEmpty : HomePageStatus()
