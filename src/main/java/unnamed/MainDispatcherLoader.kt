/*
 * Finds and builds the main coroutine dispatcher once, when this object is first used. It loads
 * every MainDispatcherFactory through a service iterator and asks the highest-priority factory to
 * create the dispatcher.
 */
package unnamed

object MainDispatcherLoader {

    @JvmField
    val mainDispatcher: MainDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainDispatcher {
        RuntimeConstants.defaultValue
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        if (fastServiceLoader != null) {
            java.lang.Boolean.parseBoolean(fastServiceLoader)
        }

        val sequence: ValueSequence<MainDispatcherFactory> = IteratorSequence(HashUtils.serviceIterator())
        val factories = SequenceUtils.toList(if (sequence !is OnceSequence<*>) OnceSequence(sequence) else sequence)
        // The factory with the highest priority wins; on ties the first one is kept
        val factory = factories.maxByOrNull { it.priority() }
        if (factory != null) {
            // If creation throws, the factory is told through onCreateFailed before the same error
            // is rethrown.
            val dispatcher = try {
                factory.createDispatcher(factories)
            } catch (e: Throwable) {
                factory.onCreateFailed()
                throw e
            }
            if (dispatcher != null) {
                return dispatcher
            }
        }
        // Reached when no factory was found or the chosen factory returned null.
        throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
