package nz.co.garlerex.android.movie.abc.promises;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.jdeferred.impl.DefaultDeferredManager;

/**
 * The app's deferred manager, which combines promises (when) and runs background work on its own
 * thread pool.
 */
@Singleton
public class ConfigurableDeferredManager extends DefaultDeferredManager {

    @Inject
    public ConfigurableDeferredManager() {
        super();
    }
}
