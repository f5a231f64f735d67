/*
 * Lists what the pay-with-points controller reads and calls: display strings, progress state,
 * concession items, error and result streams, and commands to initialize, toggle an item, check
 * out and reset selections.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import io.reactivex.Observable

interface PayWithPointsViewModel {
    val availablePointsBalance: Observable<String>
    val consumedPointsBalance: Observable<String>
    val orderTotalCost: Observable<String>
    val state: Observable<PayWithPointsState>
    val concessionsAvailableWithPoints: List<PayWithPointsConcessionItem>
    val checkOutError: Observable<Throwable>
    val checkOutResult: Observable<Unit>
    val toggleError: Observable<Throwable>


    fun init()
    fun toggleItemSelected(uniqueId: String)
    fun checkOut()
    fun resetPayWithPointsSelections()
}
