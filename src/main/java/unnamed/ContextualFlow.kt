package unnamed

import kotlin.coroutines.CoroutineContext as CoroutineScope
import kotlinx.coroutines.flow.Flow as FlowSource

interface ContextualFlow<S> : FlowSource<S> {
    val context: CoroutineScope

    /**
     * Returns another ContextualFlow of the same element type.
     */
    fun fuse(): ContextualFlow<S>
}
