package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that emits a single value to each collector.
internal class SingleValueFlow<T>(val value: T) : Flow<T> {
    /**
     * Every collector receives the same value, once per collect call.
     */
    public override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(value)
    }
}
