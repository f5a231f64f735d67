package unnamed;

import android.content.Context;

/**
 * Builds a new AnalyticsService on every get. Wrap it in ScopedProvider to share one instance.
 */
public final class ServiceFactory implements ResultSupplier {
    public final Provider2<Context> contextProvider;
    public final Provider2<ContextHolder> contextHolderProvider;
    public final Provider2<ConfigProvider> configProvider;
    public final Provider2<NetworkConfig> networkConfigProvider;

    public ServiceFactory(Provider2<Context> contextProvider, Provider2<ContextHolder> contextHolderProvider,
               Provider2<ConfigProvider> configProvider, Provider2<NetworkConfig> networkConfigProvider) {
        this.contextProvider = contextProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.configProvider = configProvider;
        this.networkConfigProvider = networkConfigProvider;
    }

    @Override
    public final Object get() {
        // The providers are resolved in this order on every call: context, holder, config,
        // network.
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
