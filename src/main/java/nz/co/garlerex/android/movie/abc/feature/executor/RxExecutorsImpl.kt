package nz.co.garlerex.android.movie.abc.feature.executor

import unnamed.AndroidSchedulers
import unnamed.ComputationScheduler
import unnamed.Scheduler
import unnamed.Schedulers

class RxExecutorsImpl : RxExecutors {
    /**
     * Android main thread, so work observed here may touch views.
     */
    override val ui: Scheduler = AndroidSchedulers.mainThread()

    override val io: Scheduler = Schedulers.IO

    /**
     * A new instance per RxExecutorsImpl, unlike the shared io scheduler.
     */
    override val computation: ComputationScheduler = ComputationScheduler()
}
