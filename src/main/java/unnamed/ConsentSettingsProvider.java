/*
 * Guice provider that returns the NetworkMonitor held in the given NetworkModule's a field, after
 * passing it to NullChecks.C.
 */
package unnamed;

import com.google.inject.Provider;

public final class ConsentSettingsProvider implements Provider {

    public final NetworkModule holder;

    public ConsentSettingsProvider(NetworkModule module) {

        this.holder = module;

    }

    @Override
    public final Object get() {

        NetworkModule module = this.holder;

        NetworkMonitor monitor = module.a;

        NullChecks.C(monitor);

        return monitor;

    }

}
