package nz.co.garlerex.android.movie.abc.statemachine.transitions

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipService
import nz.co.garlerex.android.movie.abc.statemachine.Progress
import nz.co.garlerex.android.movie.abc.utils.Promises
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class IsAddTipAllowedTransition(private val orderState: OrderState, private val addTipService: AddTipService) : Transition {
    override fun isAllowed(): Promise<Boolean, String, Progress> {
        // An order with no concession cost, or a negative total, never offers a tip, so the tip
        // lookup is skipped.
        if (orderState.selectedConcessions.totalCostInCents <= 0) {
            return Promises.resolve(false)
        }
        val deferred = DeferredObject<Boolean, String, Progress>()
        // The promise resolves only when the tip-values stream emits and is rejected if it fails;
        // if it neither emits nor fails, callers keep waiting.
        addTipService
                .hasTipValues(orderState.cinemaId)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = { error -> deferred.reject(error.message ?: error.toString()) }) { tipsExist -> deferred.resolve(tipsExist) }
        return deferred.promise()
    }
}
