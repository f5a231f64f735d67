/*
 * True when territories exist but none is selected. Three unselected territories give true, while
 * an empty list or one with a selected entry gives false.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelection

internal object TerritorySelectionEmptyCheck : (List<TerritorySelection>) -> Boolean {
    override fun invoke(list: List<TerritorySelection>): Boolean {

        return list.firstOrNull { it.isSelected }==null &&  list.isNotEmpty()
    }
}
