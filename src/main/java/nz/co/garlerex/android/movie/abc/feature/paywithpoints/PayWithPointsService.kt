/*
 * Pairs a whole-order eligibility flag with the list of selected concessions that qualify on their
 * own.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection

/**
 * Decides whether the order's concessions can be paid with loyalty points.
 */
interface PayWithPointsService {

    val orderIsEligibleForPayWithPoints: Boolean

    fun getEligibleSelectedConcessions(): List<Selection>
}
