/*
 * Decides whether one cinema matches the cinema picker's search text.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.models.Cinema

interface CinemaPickerSearchFilter {
    fun doesCinemaMatchSearchQuery(cinema: Cinema, query: String): Boolean
}
