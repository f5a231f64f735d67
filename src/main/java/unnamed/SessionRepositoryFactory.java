/*
 * Builds a SessionRepository on demand from injected providers, resolving the two network configs,
 * the store and the clock each time get is called.
 */
package unnamed;

import com.google.inject.Provider;

public final class SessionRepositoryFactory implements ResultSupplier {
    public final Provider<NetworkConfig> primaryOsProvider;
    public final Provider<NetworkConfig> secondaryOsProvider;
    public final Provider<SessionStore> storeProvider;
    public final Provider<ClockSource> clockProvider;
    public final Provider<String> languageProvider;

    public SessionRepositoryFactory(Provider<NetworkConfig> primaryOsProvider, Provider<NetworkConfig> secondaryOsProvider, Provider<SessionStore> storeProvider, Provider<ClockSource> clockProvider, Provider<String> languageProvider) {
        this.primaryOsProvider = primaryOsProvider;
        this.secondaryOsProvider = secondaryOsProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public final Object get() {
        // The language provider itself is handed over, not its value.
        return new SessionRepository(this.primaryOsProvider.get(), this.secondaryOsProvider.get(), this.storeProvider.get(), this.clockProvider.get(), this.languageProvider);
    }
}
