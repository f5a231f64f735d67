/*
 * Factory whose get builds a new ContextAwareProvider from the current values of the context and
 * config providers.
 */
package unnamed;

import android.content.Context;

public final class ContextAwareProviderFactory implements ResultSupplier {
    public final Provider<Context> contextProvider;
    public final Provider<ProviderConfig> configProvider;

    public ContextAwareProviderFactory(Provider<Context> contextProvider, Provider<ProviderConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get(){
        // Both providers are read on every call, so no provider instance is cached between calls.
        return new ContextAwareProvider(this.contextProvider.get(), this.configProvider.get());
    }
}
