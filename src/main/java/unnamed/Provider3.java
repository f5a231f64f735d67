/*
 * Declares no methods; its nested DefaultProvider exposes a public final Dependency obtained from
 * Dependencies.create() on each construction.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public interface Provider3 {
    public static final class DefaultProvider implements Provider3 {

        public final Dependency dependency = Dependencies.create();
    }
}
