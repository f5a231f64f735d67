package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Defines states in which Home Page can be displayed
 */
sealed class HomePageStatus
