/*
 * Declares suspending key lookups; observe returns a ValueResult of String.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface KeyValueStore {

    public suspend fun get(key: String)

    public suspend fun observe(key: String): ValueResult<String>
}
