/*
 * Decides whether the seat-first ordering flow applies by asking the seat-first order service
 * about the order's indexing session. The answer is stored on the shared OrderState and then used
 * to resolve the returned promise, so callers get the result asynchronously through the promise's
 * callbacks.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstOrderService
import nz.co.garlerex.android.movie.abc.statemachine.Progress
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class IsSeatFirstOrderingTransition(
        private val seatFirstOrderService: SeatFirstOrderService,
        private val orderState: OrderState
) : Transition {

    override fun isAllowed(): Promise<Boolean, String, Progress> {
        val deferred = DeferredObject<Boolean, String, Progress>()
        // On error the failure is logged and the promise is rejected with the error message.
        seatFirstOrderService.isSeatFirstOrderingEnabled(orderState.indexingSessionId).subscribeBy({ error ->
            Timber.e(error)
            deferred.reject(error.message ?: error.toString())
        }, { isSeatFirstOrdering ->
            orderState.isSeatFirstOrdering = isSeatFirstOrdering
            deferred.resolve(isSeatFirstOrdering)
        })
        return deferred.promise()
    }
}
