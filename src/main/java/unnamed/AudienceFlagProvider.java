/*
 * Exposes one boolean flag, built once at class load through a builder over the default
 * application context with the literal true. isDynamicFiltersEnabled reads it on every call, and
 * initialize does nothing.
 */
package unnamed;

public final class AudienceFlagProvider implements InitializableFlagSupplier {

    public static final BooleanFlag DYNAMIC_FILTERS_FLAG;

    static {
        final ConfigBuilder builder = new ConfigBuilder(AppContextProvider.getDefault());
        DYNAMIC_FILTERS_FLAG = builder.withGservicesSkipped().withSkipCache()
                .booleanFlag("measurement.audience.dynamic_filters.oob_fix", true);
    }

    @Override
    public final boolean isDynamicFiltersEnabled() {
        // If get returns null, unboxing the cast result throws NullPointerException.
        return (Boolean) DYNAMIC_FILTERS_FLAG.get();
    }

    @Override
    public final void initialize() {
    }
}
