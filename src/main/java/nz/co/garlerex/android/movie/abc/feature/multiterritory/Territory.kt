/*
 * Immutable territory value with an id and a name.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

data class Territory(
    val id: String,
    val name: String
)
