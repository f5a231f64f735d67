/*
 * Territory id and name paired with a selected flag.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

data class TerritorySelection(
    val id: String,
    val name: String,
    val isSelected: Boolean
)
