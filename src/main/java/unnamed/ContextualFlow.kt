package unnamed

interface ContextualFlow<S> : FlowSource<S> {
    val context: CoroutineScope

    /**
     * Returns another ContextualFlow of the same element type.
     */
    fun fuse(): ContextualFlow<S>
}
