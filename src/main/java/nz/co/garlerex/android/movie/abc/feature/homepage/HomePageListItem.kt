package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Defines items (views of various types) that can be displayed on Home Screen
 */
sealed class HomePageListItem
