package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * HomePageStatus once the home page sections are shown.
 */
class StateIdle : HomePageStatus()
