/*
 * The screen binds to the three observable strings, while setViewModel and initialize hand the
 * controller the view model and view it works between.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import nz.co.garlerex.android.movie.abc.observables.ObservableField

/**
 * Joins the pay-with-points screen to its view model: the balances it shows and the taps it
 * passes on.
 */
interface PayWithPointsViewController {
    val availablePoints: ObservableField<String>
    val remainingPoints: ObservableField<String>
    val orderTotalCost: ObservableField<String>

    fun setViewModel(viewModel: PayWithPointsViewModel)

    fun initialize(view: PayWithPointsView)

    fun cleanup()

    fun onBackPressed()

    fun onCheckoutClicked()

    /**
     * Items are identified by an id string, not by list position.
     */
    fun onItemClick(idString: String)
}
