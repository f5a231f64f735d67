/*
 * Matches lower case search text as a substring of a concession's searchable texts. Those texts
 * are lowered once, with the default locale, when the index is built.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import java.util.Locale

/**
 * The text a concession is suggested under while searching, and the texts a search is matched
 * against.
 */
class SearchSuggestionIndex(
    val index: String,
    searchablePlaces: List<String>
) {
    private val lowerCasePlaces = searchablePlaces.map { it.lowercase(Locale.getDefault()) }

    /**
     * True when any searchable text contains the given lower case text.
     */
    fun isMatch(lowerCase: String): Boolean = lowerCasePlaces.any { it.contains(lowerCase) }
}
