/*
 * Two calls with no arguments; which view is visible after each is up to the implementer.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

/**
 * Switches the concession screen between the concession grid and the search results.
 */
interface IConcessionSearchScreens {
    fun showConcessionGrid()
    fun showSearchResults()
}
