/*
 * Exposes one boolean flag, built once at class load through a builder over the default
 * application context with the literal false, and read on every call.
 */
package unnamed;

public final class ClickIdentifierFlagProvider implements FlagSupplier {

    public static final BooleanFlag CLICK_IDENTIFIER_FLAG;

    static {
        final ConfigBuilder builder = new ConfigBuilder(AppContextProvider.getDefault());
        CLICK_IDENTIFIER_FLAG = builder.withSkipCache()
                .booleanFlag("measurement.client.click_identifier_control.dev", false);
    }

    @Override
    public final boolean isClickIdentifierEnabled() {
        return (Boolean) CLICK_IDENTIFIER_FLAG.get();
    }
}
