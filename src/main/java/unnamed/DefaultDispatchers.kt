/*
 * Holds a NO_VALUE marker and a factory that validates shared-flow buffer settings before it
 * builds a MutableSharedFlow.
 */
package unnamed

object DefaultDispatchers {
    @JvmField
    val NO_VALUE = DispatcherContext("NO_VALUE")

    @JvmStatic
    fun <T> MutableSharedFlow(
        replay: Int,
        extraBufferCapacity: Int,
        onBufferOverflow: BufferOverflow
    ): kotlinx.coroutines.flow.MutableSharedFlow<T> {
        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        // Any overflow strategy other than SUSPEND needs buffer room, so replay 0 with extra
        // capacity 0 and DROP_OLDEST fails here.
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
        }
        val bufferCapacity0 = replay + extraBufferCapacity
        val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
        // Passes the checked arguments on, unchanged, to the coroutines library factory.
        return kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)
    }
}
