package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * HomePageStatus while the home page sections are loading.
 */
class StateLoading : HomePageStatus()
