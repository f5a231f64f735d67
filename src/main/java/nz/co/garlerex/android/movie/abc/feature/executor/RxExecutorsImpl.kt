/*
 * Supplies the schedulers. ui is the Android main thread, io is RxJava's shared io pool, and
 * computation is a computation scheduler.
 */
package nz.co.garlerex.android.movie.abc.feature.executor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.schedulers.ComputationScheduler
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class RxExecutorsImpl : RxExecutors {
    override val ui: Scheduler = AndroidSchedulers.mainThread()

    override val io: Scheduler = Schedulers.io()

    /**
     * Each RxExecutorsImpl builds its own ComputationScheduler instance.
     */
    override val computation: ComputationScheduler = ComputationScheduler()
}
