package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Defines navigation actions for Home Page
 */
sealed class HomePageNavigation
