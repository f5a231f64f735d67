/*
 * Dependency-injection provider that builds a PerformanceMonitor from seven other providers. The
 * constructor only stores the providers and resolves none of them. Each call to get asks every
 * provider once and passes the results to the monitor in the order the constructor received them.
 * So every call builds a new monitor from whatever the providers return at that moment.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.inject.Provider;

public final class PerformanceModuleProvider implements Provider {
    public final Provider<CacheHandle> cacheProvider;
    /**
     * This provider and the transport provider yield LazyProvider wrappers. The wrappers reach the
     * monitor as they are, without being unwrapped here.
     */
    public final Provider<LazyProvider<ConfigComponent>> configComponentProvider;
    public final Provider<InstallationsApi> installationsProvider;
    public final Provider<LazyProvider<TransportSource>> transportProvider;
    public final Provider<RemoteConfigManager> remoteConfigManager;
    public final Provider<PerfConfigResolver> configResolverProvider;
    public final Provider<SessionManager> sessionManager;

    public PerformanceModuleProvider(Provider<CacheHandle> cacheProvider, Provider<LazyProvider<ConfigComponent>> configComponentProvider, Provider<InstallationsApi> installationsProvider, Provider<LazyProvider<TransportSource>> transportProvider, Provider<RemoteConfigManager> remoteConfigManager, Provider<PerfConfigResolver> configResolverProvider, Provider<SessionManager> sessionManager) {
        this.cacheProvider = cacheProvider;
        this.configComponentProvider = configComponentProvider;
        this.installationsProvider = installationsProvider;
        this.transportProvider = transportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolverProvider = configResolverProvider;
        this.sessionManager = sessionManager;
    }

    @Override // com.google.inject.Provider
    public final Object get() {
        // Argument order must match the PerformanceMonitor constructor. Each provider's get runs
        // once per call, so a provider that makes fresh objects gives each monitor its own
        // instance.
        return new PerformanceMonitor(this.cacheProvider.get(), this.configComponentProvider.get(), this.installationsProvider.get(), this.transportProvider.get(), this.remoteConfigManager.get(), this.configResolverProvider.get(), this.sessionManager.get());
    }
}
