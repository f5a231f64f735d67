package unnamed

import kotlinx.coroutines.flow.Flow as Fusible
import kotlinx.coroutines.flow.FlowCollector

// Flow that emits a single value to each collector.
internal class SingleValueFlow<T>(val value: T) : Fusible<T> {
    /**
     * Every collector receives the same value, once per collect call.
     */
    public override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(value)
    }
}
