/*
 * An abstract, closeable coroutine element whose companion key casts an element to Dispatcher2, or
 * yields null if it is not one.
 */
package unnamed

import java.io.Closeable

public abstract class Dispatcher2 :
    CoroutineElement(), Closeable {

    public companion object Key : AbstractKey<CoroutineElement, Dispatcher2>(
        CoroutineElement.Key,
        { it as? Dispatcher2 }
    )
}
