/*
 * Matches a cinema against free-text search: every space-separated query word must appear,
 * ignoring case, in its name, an address line or its city.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.models.Cinema

class CinemaPickerSearchFilterImpl : CinemaPickerSearchFilter{
    override fun doesCinemaMatchSearchQuery(cinema: Cinema, query: String): Boolean {
        val componentsOfQueryToSearch = query.split(" ").filter { it.isNotEmpty() }.map { it.toLowerCase() }
        val keywordsSearchedInCinema = arrayListOf(cinema.name, cinema.address1, cinema.address2, cinema.city)
                .filterNotNull()

        // A blank or empty query yields no words, so all() returns true and every cinema matches.
        return componentsOfQueryToSearch.all { queryComponent ->
            keywordsSearchedInCinema.any { searchedKeyword ->
                searchedKeyword.toLowerCase().contains(queryComponent)
            }
        }
    }
}
