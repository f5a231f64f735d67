/*
 * A coroutine job type that can also hand back a CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException

public interface CancellableJob : CoroutineJob {
    public fun getCancellationException(): CancellationException
}
