/*
 * Supplies an AnalyticsService built from a context, a context holder and a config, each taken
 * from its own provider.
 */
package unnamed;

import android.content.Context;
import com.google.inject.Provider;

public final class ServiceFactory implements ResultSupplier {
    public final Provider<Context> contextProvider;
    public final Provider<ContextHolder> contextHolderProvider;
    public final Provider<ConfigProvider> configProvider;
    public final Provider<NetworkConfig> networkConfigProvider;

    public ServiceFactory(Provider<Context> contextProvider, Provider<ContextHolder> contextHolderProvider,
               Provider<ConfigProvider> configProvider, Provider<NetworkConfig> networkConfigProvider) {
        this.contextProvider = contextProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.configProvider = configProvider;
        this.networkConfigProvider = networkConfigProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in a fixed order on every call, and each call builds a new
        // service; ScopedProvider.wrap can turn this into one shared instance.
        Context context = contextProvider.get();
        ContextHolder contextHolder = contextHolderProvider.get();
        ConfigProvider config = configProvider.get();
        networkConfigProvider.get();
        return new AnalyticsService(
                context,
                contextHolder,
                config
        );
    }
}
