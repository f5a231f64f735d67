/*
 * Takes the concession's cinema and the points the user wants to spend, and may return several
 * rows for one selection.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection

/**
 * Builds the pay-with-points rows of one selected concession.
 */
interface PayWithPointsItemFactory {

    fun getPayWithPointsConcessionItemModels(
        selectedConcession: Selection,
        orderCinemaId: String,
        pointsUserWantsToSpend: Double
    ): List<PayWithPointsConcessionItem>
}
