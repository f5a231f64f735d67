/*
 * Abstract base implementing OneArgFunction<Throwable, Unit> and leaving handleError to
 * subclasses.
 */
package unnamed

abstract class ThrowableHandler: OneArgFunction<Throwable, Unit> {
    abstract fun handleError(error: Throwable)
}
