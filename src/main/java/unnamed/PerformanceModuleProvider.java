package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Builds a new PerformanceMonitor on every get(). Nothing here caches the result, so any sharing
 * has to come from the injected providers or from whoever calls get().
 */
public final class PerformanceModuleProvider implements Provider2 {
    public final Provider2<CacheHandle> cacheProvider;
    public final Provider2<LazyProvider<ConfigComponent>> configComponentProvider;
    public final Provider2<InstallationsApi> installationsProvider;
    public final Provider2<LazyProvider<TransportSource>> transportProvider;
    public final Provider2<RemoteConfigManager> remoteConfigManager;
    public final Provider2<PerfConfigResolver> configResolverProvider;
    public final Provider2<SessionManager> sessionManager;

    public PerformanceModuleProvider(Provider2<CacheHandle> cacheProvider, Provider2<LazyProvider<ConfigComponent>> configComponentProvider, Provider2<InstallationsApi> installationsProvider, Provider2<LazyProvider<TransportSource>> transportProvider, Provider2<RemoteConfigManager> remoteConfigManager, Provider2<PerfConfigResolver> configResolverProvider, Provider2<SessionManager> sessionManager) {
        this.cacheProvider = cacheProvider;
        this.configComponentProvider = configComponentProvider;
        this.installationsProvider = installationsProvider;
        this.transportProvider = transportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolverProvider = configResolverProvider;
        this.sessionManager = sessionManager;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        // Each provider is resolved at this point, in constructor order. The two LazyProvider
        // arguments are passed on as wrappers and are not unwrapped here.
        return new PerformanceMonitor(this.cacheProvider.get(), this.configComponentProvider.get(), this.installationsProvider.get(), this.transportProvider.get(), this.remoteConfigManager.get(), this.configResolverProvider.get(), this.sessionManager.get());
    }
}
