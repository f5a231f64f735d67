package unnamed;

/**
 * Builds a SessionRepository from five providers; each call to get() asks the first four providers
 * again, so the repository gets whatever instances they hand out at that moment.
 */
public final class SessionRepositoryFactory implements ResultSupplier {
    public final Provider2<NetworkConfig> primaryOsProvider;
    public final Provider2<NetworkConfig> secondaryOsProvider;
    public final Provider2<SessionStore> storeProvider;
    public final Provider2<ClockSource> clockProvider;
    public final Provider2<String> languageProvider;

    /**
     * Only stores the providers; none is resolved here, so construction never touches the network
     * configs, store, clock or language.
     */
    public SessionRepositoryFactory(Provider2<NetworkConfig> primaryOsProvider, Provider2<NetworkConfig> secondaryOsProvider, Provider2<SessionStore> storeProvider, Provider2<ClockSource> clockProvider, Provider2<String> languageProvider) {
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
