/*
 * Passes only the territory's id string, not the list item itself.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory.view

/**
 * Told which territory of the list was picked.
 */
interface TerritorySelectionListListerner {
    fun onTerritorySelected(id: String)
}
