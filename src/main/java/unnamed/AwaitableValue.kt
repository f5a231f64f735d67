/*
 * A Job that carries a completed value of type T and an internal await entry point that takes a
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

interface AwaitableValue<out T : Any> : Job {
    val completed: T
    fun awaitInternal(continuation: Continuation<in T>): Any?
}
