/*
 * Contract for the territory picker screen: streams for the rows, for dismissal, for whether
 * dismissing is allowed and for errors, plus actions to pick and save.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import io.reactivex.Observable

interface TerritorySelectionViewModel {

    val territories: Observable<List<TerritorySelectionViewData>>
    val dismissed: Observable<Unit>
    val showDismiss: Observable<Boolean>
    val error: Observable<String>

    fun save()

    fun selectTerritory(id: String)
}
