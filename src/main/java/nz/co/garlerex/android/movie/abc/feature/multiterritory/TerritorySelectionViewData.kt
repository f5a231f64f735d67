/*
 * One row of the territory list as displayed, with its highlight flag.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

data class TerritorySelectionViewData(val id: String, val name: String, val isSelected: Boolean)
