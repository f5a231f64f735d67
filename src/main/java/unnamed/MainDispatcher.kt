/*
 * Abstract dispatcher element with an immediate variant. Its toString reports Dispatchers.Main or
 * Dispatchers.Main.immediate when this instance is the main dispatcher from MainDispatcherSource
 * or that dispatcher's immediate form.
 */
package unnamed

abstract class MainDispatcher : CoroutineElement() {
    abstract val immediate: MainDispatcher

    /**
     * After the check passes, the same instance is returned and no limited view is created.
     */
    override fun limitedParallelism(parallelism: Int): CoroutineElement {
        ManifestUtils.checkParallelism(parallelism)
        return this
    }

    override fun toString(): String {
        // read only so that the holder is initialized before the main dispatcher is looked up
        val defaultDispatcher: Dispatcher = DispatcherHolder.defaultDispatcher
        val mainDispatcher: MainDispatcher = MainDispatcherSource.mainDispatcher
        val string: String? = if (this === mainDispatcher) {
            "Dispatchers.Main"
        } else {
            // A main dispatcher that cannot supply immediate throws UnsupportedOperationException,
            // which is treated as no match.
            val immediateDispatcher: MainDispatcher? = try {
                mainDispatcher.immediate
            } catch (e: UnsupportedOperationException) {
                null
            }
            if (this === immediateDispatcher) {
                "Dispatchers.Main.immediate"
            } else {
                null
            }
        }
        return string ?: javaClass.simpleName + "@" + DebugStrings.hexAddress(this)
    }
}
