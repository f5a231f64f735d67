/*
 * Groups the three RxJava schedulers that callers choose threads from.
 */
package nz.co.garlerex.android.movie.abc.feature.executor

import io.reactivex.Scheduler

interface RxExecutors {
    val ui: Scheduler
    val io: Scheduler
    val computation: Scheduler
}
