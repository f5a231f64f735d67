/*
 * Reports whether the pay-with-points step may be taken by resolving an already-completed promise
 * with the service's order eligibility flag, which is read on each call.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions

import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsService
import nz.co.garlerex.android.movie.abc.statemachine.Progress
import nz.co.garlerex.android.movie.abc.utils.Promises
import org.jdeferred.Promise

class CanUsePayWithPointsTransition(private val payWithPointsService: PayWithPointsService) : Transition {

    override fun isAllowed(): Promise<Boolean, String, Progress> {
        return Promises.resolve(payWithPointsService.orderIsEligibleForPayWithPoints)
    }
}
