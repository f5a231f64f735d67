package nz.co.garlerex.android.movie.abc.feature.multiterritory

import io.reactivex.Observable as LoyaltyDataObservable

interface TerritorySelectionViewModel {

    val territories: LoyaltyDataObservable<List<TerritorySelectionViewData>>
    /**
     * Emits once a save succeeds.
     */
    val dismissed: LoyaltyDataObservable<Unit>
    /**
     * True only when some territory was already selected.
     */
    val showDismiss: LoyaltyDataObservable<Boolean>
    val error: LoyaltyDataObservable<String>

    fun save()

    fun selectTerritory(id: String)
}
