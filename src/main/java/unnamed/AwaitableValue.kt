package unnamed

import kotlin.coroutines.Continuation as Continuation2
import kotlinx.coroutines.Job as TaskHandle

/**
 * A task handle that also exposes its completed value.
 */
interface AwaitableValue<out T : Any> : TaskHandle {
    val completed: T
    fun awaitInternal(continuation: Continuation2<in T>): Any?
}
