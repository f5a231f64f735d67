package unnamed

import java.lang.reflect.InvocationTargetException

/**
 * Handler for exceptions of coroutines that are not handled in any other way.
 */
interface CoroutineExceptionHandler : CoroutineScope.Element2 {
  
  /**
   * Handles uncaught [exception] in the given [context].
   */
  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  fun handleException(context: CoroutineScope, exception: Throwable)
  
  /**
   * Key for [CoroutineExceptionHandler] instance in the coroutine context.
   */
  object Key : CoroutineScope.Key<CoroutineExceptionHandler>
}
